/*
 * Drives the contest screens under Robolectric after seeding works directly through the contest's
 * own request, with the current user's id as activityId. Each test registers a user, enters works
 * by area and group, and reaches the contest through the main screen's campaign popup and the
 * contest's dialog. The tests then check the works grid by area and group, the top-three marks and
 * paging, voting from the details pager and from search, sharing's error toast, and uploading a
 * work with a picture and a video. Helpers navigate (openContest, openList, choose), find views
 * (grid, cell, texts, page), and manage requests (enter, awaitIdle) and files (pick, file, png).
 * awaitIdle checks Volley's queue, so waits end only after the app's answers are handled.
 */
package com.rs.xmc.contest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.gsonbean.CommonResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;
import com.rs.xmc.share.HostsDns;
import com.rs.xmc.video.player.PlayerActivity;
import com.valdenia.littleceo.ChilderGroupFragment;
import com.valdenia.littleceo.GeneralRulesActivity;
import com.valdenia.littleceo.ProductionAdapter;
import com.valdenia.littleceo.ProductionDetailsActivity;
import com.valdenia.littleceo.ProductionListActivity;
import com.valdenia.littleceo.ProductionSearchActivity;
import com.valdenia.littleceo.UploadWorkActivity;
import com.valdenia.littleceo.VoteActivity;
import com.valdenia.littleceo.api.ApiClient;
import com.valdenia.littleceo.request.AddActivityWorksRequest;
import com.valdenia.littleceo.request.WorksInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import uk.co.senab.photoview.PhotoView;

/**
 * Native graphics mode is used here, unlike the chat tests. The qiniu DNS package is instrumented
 * so that the HostsDns shadow can replace its classes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "com.qiniu.android.dns", shadows = HostsDns.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the contest's grid ranks the works of all tests: the rules test's must be on its first rows
public class ContestTest {
    @Test
    public void theCampaignPopupOpensTheContestWhoseDialogShowsTheRules() throws Exception {
        MainActivity main = AppDriver.register("i12rules", "13900120001", "secret12");
        // One work in area 1, group 0.
        enter(1, 0, "i12rules-work");
        VoteActivity contest = openContest(main);
        // Lets the contest's requests finish so that the seeded work and its vote count are shown.
        awaitIdle();
        assertTrue(AppDriver.texts(contest.getWindow().getDecorView()).containsAll(Arrays.asList("i12rules-work", "0 票", "投票")));
        AppDriver.screenshot(contest, "i12-contest");
        // The contest's ProductionDialogFragment holds the rules button. The rules screen's first
        // child in the container is a PhotoView that must have an image.
        click(dialog(contest, "ProductionDialogFragment"), R.id.open_general_rules);
        GeneralRulesActivity rules = AppDriver.next(GeneralRulesActivity.class);
        PhotoView rule = (PhotoView) ((ViewGroup) rules.findViewById(R.id.content_container_2)).getChildAt(0);
        assertNotNull(rule.getDrawable());
        AppDriver.screenshot(rules, "i12-rules");
    }

    @Test
    public void theWorksListShowsAnAreasWorksByGroupWithTheTopThreeMarkedLoadsMoreAndEmptiesForAnEmptyArea() throws Exception {
        VoteActivity contest = openContest(AppDriver.register("i12list", "13900120002", "secret12"));
        String[] titles = new String[22];
        for (int i = 0; i < titles.length; i++) {
            // Zero-padded titles sort in entry order; for example, i = 0 gives "i12list-01" and i
            // = 21 gives "i12list-22".
            titles[i] = String.format("i12list-%02d", i + 1);
        }
        // 22 works in area 3, group 1.
        enter(3, 1, titles);
        // Popup place 2 and tab 1 show area 3's group-1 works, as the first page of 20 proves.
        ProductionListActivity list = openList(contest, 2, 1);
        UltimateRecyclerView grid = grid(list, 1);
        ProductionAdapter adapter = (ProductionAdapter) grid.getAdapter();
        // The first page holds 20 of the 22 works; the other 2 come with the next page.
        assertEquals(20, adapter.getAdapterItemCount());
        AppDriver.screenshot(list, "i12-list");
        // Adapter positions start at 1 because 0 is the header. Positions 1 to 3 show the
        // top-three cover mark, and position 4 does not.
        for (int position = 1; position <= 4; position++) {
            assertEquals(position <= 3 ? View.VISIBLE : View.GONE, cell(grid, position).findViewById(R.id.cover_bg_image).getVisibility());
        }
        assertEquals(Arrays.asList("i12list-01", "0 票", "投一票"), AppDriver.texts(cell(grid, 1)));
        // Scrolling to the last item triggers the next page, which brings the count to 22.
        grid.mRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
        AppDriver.await("the next page", () -> adapter.getAdapterItemCount() == 22);
        // With the header at 0, adapter position 22 is the 22nd work.
        grid.mRecyclerView.scrollToPosition(22);
        AppDriver.idle();
        assertEquals("i12list-22", AppDriver.texts(cell(grid, 22)).get(0));

        choose(list, 1, 1); // 上海赛区 has no works of this group
        assertEquals(0, adapter.getAdapterItemCount());
    }

    @Test
    public void aWorksPagesShowItsPictureTakeOneVoteAndShareThroughTheErrorPath() throws Exception {
        // Two works in area 2, group 0, under this user.
        VoteActivity contest = openContest(AppDriver.register("i12vote", "13900120003", "secret12"));
        enter(2, 0, "i12vote-first", "i12vote-second");
        ProductionListActivity list = openList(contest, 1, 0);
        UltimateRecyclerView grid = grid(list, 0);
        assertEquals(2, ((ProductionAdapter) grid.getAdapter()).getAdapterItemCount());
        // Cell 2 is the second work, whose title the details action bar then shows.
        cell(grid, 2).performClick();
        ProductionDetailsActivity details = AppDriver.next(ProductionDetailsActivity.class);
        assertEquals("i12vote-second", details.getSupportActionBar().getTitle());
        // Share is hidden for these seeded works, while the work uploaded in the app shows it.
        assertEquals(View.GONE, page(details).findViewById(R.id.share).getVisibility());
        assertEquals(Arrays.asList("i12vote、上海赛区", "得票：0", "投票"), AppDriver.texts(page(details).findViewById(R.id.detail_bottom_bar)));

        // After one vote the count reads 1 and the vote button is disabled.
        page(details).findViewById(R.id.container_action_root).performClick();
        AppDriver.await("the vote counted", () -> AppDriver.texts(page(details)).contains("得票：1"));
        assertFalse(page(details).findViewById(R.id.container_action_root).isEnabled());
        AppDriver.screenshot(details, "i12-details");

        shadowOf(details).clickMenuItem(R.id.action_share);
        // Picking btn_2 in the share dialog leads to the failure toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_2).performClick();
        AppDriver.awaitToast("分享失败");

        // Home finishes with result code 557. The test passes the code to the list by hand, and
        // the list reloads, showing 1 vote and the voted label.
        shadowOf(details).clickMenuItem(android.R.id.home);
        assertEquals(557, shadowOf(details).getResultCode());
        shadowOf(list).receiveResult(details.getIntent(), 557, null);
        // The texts helper returns an empty list while the cell is not laid out, so the wait can
        // keep polling.
        AppDriver.await("the list reloaded", () -> texts(grid, 1).equals(Arrays.asList("i12vote-second", "1 票", "已投票")));
    }

    @Test
    public void searchFindsWorksByTitleOrContestantVotesFromTheResultsAndAnEmptyKeywordClears() throws Exception {
        VoteActivity contest = openContest(AppDriver.register("i12find", "13900120004", "secret12"));
        // Two works in area 1, group 1, entered under the contestant name i12find.
        enter(1, 1, "i12search-moon", "i12search-sun");
        ProductionListActivity list = openList(contest, 0, 1);
        AppDriver.click(list, R.id.search_button);
        ProductionSearchActivity search = AppDriver.next(ProductionSearchActivity.class);
        UltimateRecyclerView grid = search.findViewById(R.id.recyclerView);
        ProductionAdapter results = (ProductionAdapter) grid.getAdapter();
        // The spaces around the contestant's name do not stop the match, so both works are found.
        AppDriver.type(search, R.id.search_input, " i12find ");
        AppDriver.await("the contestant's works", () -> results.getAdapterItemCount() == 2);
        // A title word matches only the one work.
        AppDriver.type(search, R.id.search_input, "moon");
        AppDriver.await("the titled work", () -> results.getAdapterItemCount() == 1);
        // Voting from a search result updates that cell in place.
        cell(grid, 0).findViewById(R.id.container).performClick();
        AppDriver.await("the vote counted", () -> texts(grid, 0).equals(Arrays.asList("i12search-moon", "1 票", "已投票")));
        AppDriver.screenshot(search, "i12-search");
        // An empty keyword empties the results instead of listing every work.
        AppDriver.type(search, R.id.search_input, "");
        assertEquals(0, results.getAdapterItemCount());
    }

    @Test
    public void afterTheRulesAtTheNextStartAnUploadedWorkWithItsVideoShowsInItsSchoolsAreaAndPlaysAndASecondUploadIsTold() throws Exception {
        // First start: the rules are opened from the contest's dialog.
        click(dialog(openContest(AppDriver.register("i12up", "13900120005", "secret12")), "ProductionDialogFragment"), R.id.open_general_rules);
        AppDriver.next(GeneralRulesActivity.class);
        // the popup comes again at the next start, and the contest's dialog with it
        VoteActivity contest = openContest((MainActivity) AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)));
        click(dialog(contest, "ProductionDialogFragment"), R.id.upload_work);
        // Upload opens after a server answer, so the test waits for the start before taking the
        // activity.
        UploadWorkActivity upload = awaitNext(UploadWorkActivity.class);
        // On the first upload there is no already-uploaded toast.
        assertNotEquals("你已经上传过作品", AppDriver.toast());
        awaitIdle();
        AppDriver.click(upload, R.id.work_submit);
        // Submitting without a picture is refused with a toast.
        assertEquals("请先添加作品图片", AppDriver.toast());
        Spinner schools = upload.findViewById(R.id.work_school);
        // Four schools. Selection 3, the last, decides the area, and the work then shows under
        // area place 2, group 0.
        assertEquals(4, schools.getCount());
        schools.setSelection(3);
        pick(upload, R.id.work_picture_add, R.id.popup_gallery, file("i12up.png", png()));
        // The preview holds one child once the picked picture is loaded.
        AppDriver.await("the picture", () -> ((ViewGroup) upload.findViewById(R.id.work_picture_preview)).getChildCount() == 1);
        // 50,000 zero bytes are written as the video file.
        pick(upload, R.id.work_video_add, R.id.popup_video_gallery, file("i12up.mp4", new byte[50_000]));
        AppDriver.type(upload, R.id.work_title, "i12up-kite");
        AppDriver.screenshot(upload, "i12-upload");
        AppDriver.click(upload, R.id.work_submit);
        // Taps the positive button of the success alert, which then opens the works list.
        answer("作品发布成功");
        ProductionListActivity list = choose(AppDriver.next(ProductionListActivity.class), 2, 0);
        assertTrue(upload.isFinishing());
        UltimateRecyclerView grid = grid(list, 0);
        // Only the uploaded work is in that area and group.
        assertEquals(1, ((ProductionAdapter) grid.getAdapter()).getAdapterItemCount());
        assertEquals(Arrays.asList("i12up-kite", "0 票", "投一票"), AppDriver.texts(cell(grid, 1)));
        cell(grid, 1).performClick();
        ProductionDetailsActivity details = AppDriver.next(ProductionDetailsActivity.class);
        assertEquals(View.VISIBLE, page(details).findViewById(R.id.share).getVisibility());
        page(details).findViewById(R.id.zoom_button).performClick();
        PlayerActivity player = AppDriver.next(PlayerActivity.class);
        // The player hides its shutter once the video is playing.
        AppDriver.await("the video playing", () -> !AppDriver.shown(player, R.id.shutter));

        // The contest is restarted from its intent. This user has already uploaded, so the upload
        // button gives the already-uploaded toast.
        VoteActivity again = (VoteActivity) AppDriver.start(contest.getIntent());
        click(dialog(again, "ProductionDialogFragment"), R.id.upload_work);
        awaitNext(UploadWorkActivity.class);
        assertEquals("你已经上传过作品", AppDriver.toast());
    }

    /** Waits on the main screen for the campaign popup and follows its link. */
    static VoteActivity openContest(MainActivity main) {
        // The popup appears after an answer, so the test waits for its fragment tag before reading
        // the dialog.
        AppDriver.await("the campaign popup", () -> main.getSupportFragmentManager().findFragmentByTag("DynamicDialogFragment") != null);
        click(dialog(main, "DynamicDialogFragment"), R.id.suz_activity_linkBtn);
        return AppDriver.next(VoteActivity.class);
    }

    /** From the contest's dialog, the works list of the area at that place of the area popup, on that group's tab. */
    static ProductionListActivity openList(VoteActivity contest, int area, int group) {
        // The contest's dialog button opens the works list; then the area and group are chosen.
        click(dialog(contest, "ProductionDialogFragment"), R.id.open_production_list);
        return choose(AppDriver.next(ProductionListActivity.class), area, group);
    }

    /** Once the list's first answers are in, picks the area at that place of the area popup and that group's tab. */
    static ProductionListActivity choose(ProductionListActivity list, int area, int group) {
        // Waiting first keeps the list's initial answers from landing after, and overriding, the
        // choice.
        awaitIdle();
        AppDriver.click(list, R.id.title_container);
        // The title opens a popup window whose list has one item per area; the item at that place
        // is clicked.
        AppDriver.clickItem(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .<ListView>findViewById(R.id.listView), area);
        ((ViewPager) list.findViewById(R.id.viewpager)).setCurrentItem(group);
        awaitIdle();
        return list;
    }

    static UltimateRecyclerView grid(ProductionListActivity list, int group) {
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            // Both sides are booleans. Group 1 returns the first ChilderGroupFragment, and any
            // other group returns the first fragment that is not one. For example, group 0 returns
            // the other tab.
            if (fragment instanceof ChilderGroupFragment == (group == 1)) {
                return fragment.getView().findViewById(R.id.ultimate_recycler_view);
            }
        }
        throw new AssertionError("no tab " + group);
    }

    /** The grid's view at that adapter position (0 is the header). */
    static View cell(UltimateRecyclerView grid, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so
        // callers scroll first or this throws.
        return grid.mRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of the grid's view at that adapter position, none while it is not laid out. */
    static List<String> texts(UltimateRecyclerView grid, int position) {
        RecyclerView.ViewHolder holder = grid.mRecyclerView.findViewHolderForAdapterPosition(position);
        // An empty list stands for a cell that is not laid out yet, so waits can keep polling.
        return holder == null ? Collections.emptyList() : AppDriver.texts(holder.itemView);
    }

    /** The details pager's current page. */
    static View page(ProductionDetailsActivity details) {
        ViewPager pager = details.findViewById(R.id.view_pager);
        // The current page's fragment is obtained by asking the adapter for the item at the
        // current position.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    /** Enters works as other devices would, through the contest's own request (the user's id in activityId). */
    static void enter(int areaId, int groupId, String... titles) {
        // A one-slot array so that the callback can count the answers.
        int[] answers = {0};
        for (String title : titles) {
            AddActivityWorksRequest request = new AddActivityWorksRequest("i12");
            request.activityId = Session.getUserId();
            request.areaId = areaId;
            request.worksTitle = title;
            request.worksImage = "http://files.example/skills/1/img.png";
            // The image list is a new ArrayList holding the single image URL.
            request.imageUrls = new ArrayList<>(Arrays.asList(request.worksImage));
            request.worksInfo = new WorksInfo();
            request.worksInfo.groupId = groupId;
            ApiClient.getInstance().getCommonResult(request, new ResponseCallback<CommonResult>() {
                @Override
                public void onSuccess(CommonResult result) {
                    // A status other than "ok" fails the test from within the callback.
                    assertEquals("ok", result.status);
                    answers[0]++;
                }

                @Override
                public void onError(int errorCode) {
                    throw new AssertionError("addActivityWorks: " + errorCode);
                }
            });
        }
        // Waits until every title has been answered; with no titles, the wait is met at once.
        AppDriver.await("the works entered", () -> answers[0] == titles.length);
    }

    /** Waits until every request the app queued is answered and handled. */
    static void awaitIdle() {
        AppDriver.idle();
        AppDriver.await("the answers", () -> {
            int[] pending = {0};
            // The filter counts each queued request and returns false, since the count starts at
            // 0, so nothing is cancelled. For example, two queued requests make the count 2 and
            // the queue not yet idle.
            VolleyHelper.getInstance().getRequestQueue().cancelAll(request -> pending[0]++ < 0);
            return pending[0] == 0;
        });
    }

    /** Waits for the alert with this message and taps its positive button. */
    static void answer(String message) {
        // Waits until the latest alert is showing with exactly that message, then taps its
        // positive button.
        AppDriver.await("the alert " + message, () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
    }

    /** Opens the upload screen's sheet, taps its gallery button and hands the file back as the gallery would. */
    static void pick(UploadWorkActivity upload, int add, int gallery, File file) {
        AppDriver.click(upload, add);
        // The add button opens a sheet whose gallery button starts an activity; that start is
        // answered with the file's URI as an OK result.
        ShadowDialog.getLatestDialog().findViewById(gallery).performClick();
        shadowOf(upload).receiveResult(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
    }

    static File file(String name, byte[] bytes) throws Exception {
        // Written in the cache directory; an existing file of that name is overwritten.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    static byte[] png() {
        // A 40×40 image filled green, encoded as PNG bytes.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    static Dialog dialog(FragmentActivity activity, String tag) {
        // Finds the DialogFragment by tag and returns its dialog; the fragment must already be
        // attached.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /** Waits for the app to start an activity after an answer, and returns it once it is of that class. */
    static <T extends Activity> T awaitNext(Class<T> type) {
        // Waits until any activity has started, then takes it as the given class.
        AppDriver.await("an activity started", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return AppDriver.next(type);
    }

    static void click(Dialog dialog, int id) {
        // performClick returns true only when a click listener ran, so the assertion shows the
        // view handled the tap.
        assertTrue(dialog.findViewById(id).performClick());
        AppDriver.idle();
    }
}
