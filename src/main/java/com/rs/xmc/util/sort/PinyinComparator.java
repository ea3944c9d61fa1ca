/*
 * Orders contacts by the uppercase pinyin spelling of their nicknames, so a sorted list runs
 * alphabetically by pronunciation. Both arguments are read as the type of the first one: a
 * ChatUser gives its nick, a User its display name or name. The two nicknames are kept in instance
 * fields between calls.
 */
package com.rs.xmc.util.sort;

import com.easemob.chatuidemo.domain.ChatUser;
import com.easemob.util.HanziToPinyin;
import com.rs.xmc.model.User;

import java.util.Comparator;

public class PinyinComparator implements Comparator<Object> {

    private static final String TAG = PinyinComparator.class.getSimpleName();


    String firstNick = "";
    String secondNick = "";

    private boolean isBlank(String content) {
        if ("".equals(content.trim())) {
            return true;
        }
        return false;
    }

    @Override
    public int compare(Object object1, Object object2) {
        if(object1 instanceof ChatUser) {
            firstNick = ((ChatUser)object1).getNick();
            secondNick = ((ChatUser)object2).getNick();
        }else if(object1 instanceof User) {
            firstNick = ((User)object1).getDisplayNameOrName("");
            secondNick = ((User)object2).getDisplayNameOrName("");
        }

        // Only when both names are empty or whitespace is 0 returned without any conversion; a
        // single blank name still goes through the comparison below.
        if(!isBlank(firstNick) || !isBlank(secondNick)) {
            String firstPinyin = "";
            String secondPinyin = "";

            try {
                // 获取第一个昵称的拼音（大写）
                StringBuilder pinyinBuilder = new StringBuilder();
                // Each token's target text is uppercased and joined without separators, so the
                // comparison is case-insensitive over the whole spelled-out name.
                for(HanziToPinyin.Token hanyuPinyin : HanziToPinyin.getInstance().get(firstNick)) {
                    pinyinBuilder.append(hanyuPinyin.target.toUpperCase());
                }
                firstPinyin = pinyinBuilder.toString();

                // 获取第二个昵称的拼音（大写）
                pinyinBuilder = new StringBuilder();
                for(HanziToPinyin.Token hanyuPinyin : HanziToPinyin.getInstance().get(secondNick)) {
                    pinyinBuilder.append(hanyuPinyin.target.toUpperCase());
                }
                secondPinyin = pinyinBuilder.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 比较两个昵称的拼音
            return firstPinyin.compareTo(secondPinyin);
        }
        return 0;
    }

}
