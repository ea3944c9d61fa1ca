package com.rs.xmc.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.util.ImageOptions;

import java.util.ArrayList;

/**
 * Draws the loaded bitmaps on a ring inside the view, the first at the top and the rest clockwise.
 */
public class AvatarContainer extends CircleImageView {

	static final String TAG = AvatarContainer.class.getSimpleName();

	private Paint paint;

	// width, height are size of this view, centerX, centerY are center point, radius is drawing area's radius
	private int width, height, centerX, centerY, radius;
	private int avatarSize; // size of one square to draw an image, avatarRadius is the distance from the center to each image's center
	private int avatarRadius;

	private int count = 4;

	ArrayList<Bitmap> bitmaps = new ArrayList<>(); // images

	private double ratio;
	private float stepRadian;

	/**
	 * Returns the point at angle theta (radians) and distance r from origin. The int casts
	 * truncate toward zero.
	 */
	private Point rotatePoint(Point origin, double theta, double r) {
		Point res = new Point();
		res.x = (int) (Math.cos(theta) * r) + origin.x;
		res.y = (int) (Math.sin(theta) * r) + origin.y;
		return res;
	}

	public AvatarContainer(Context context) {
		this(context, null);
	}

	public AvatarContainer(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AvatarContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initPaint();
		ratio = calculateRatio(count);
		stepRadian = (float) ((2 * Math.PI) / count); 
	}

    /**
     * Neighbouring centres on the ring are 2·D·sin(π/n) apart. Setting that gap to R gives D, and
     * ratio = r/(D + r). For n = 4: D = 10/1.414 ≈ 7.07, ratio ≈ 5/12.07 ≈ 0.41. With these values
     * neighbouring images just touch. For n = 1, D is taken as 0, so the ratio is 1 and the
     * single image fills the circle.
     */
    private double calculateRatio(int count) {
        double R = 10; // middle radius
        double r = 5; // small radius
        double drawingRadius = count == 1 ? 0 : (R / ( 2 * Math.sin(Math.PI / count)));
        if (drawingRadius < 0) {
            drawingRadius = -drawingRadius;
        }
        double ratio =  r / (drawingRadius + r); // size, radius, all magnified by ratio
        Log.d("calculate", "drawCircleR:" + drawingRadius + "ratio:" + ratio);
        return ratio;
    }

    private void initPaint() {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setFilterBitmap(true);
		paint.setDither(true);
	}

	/**
	 * avatarSize is the half-width of each image rect, so an image's outer edge lies at
	 * avatarRadius + avatarSize = radius and stays inside the circle.
	 */
	private void updateRadii() {
		avatarSize = (int) (radius * ratio);
		avatarRadius = radius - avatarSize;
	}

	public void clearImages() {
		if (bitmaps != null) {
			bitmaps.clear();
		}
		postInvalidate();
	}

	public void loadImages(ArrayList<String> avatarAddresses, Context context)  {

		if (bitmaps != null) {
			bitmaps.clear();
		}

		int size = avatarAddresses.size();
		// Ratio and step are recomputed only when the number of images changes. The radii use the
		// current radius, which is 0 before the first onSizeChanged.
		if (count != size) {
			ratio = calculateRatio(size);
			stepRadian = (float)((2 * Math.PI) / size);
			updateRadii();
		}

		count = size;
		for (int i = 0; i < size; i++) {
			String avatarAddress = avatarAddresses.get(i);
			ImageLoader.getInstance().loadImage(avatarAddress, ImageOptions.getDefaultImageOptions(),
                    new AvatarLoadListener(this, context, size));
		}
	}

    @Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (bitmaps != null) {
			int size = bitmaps.size();
			if (size > 0) {
				// Screen y grows downward, so adding stepRadian moves clockwise.
				float step = (float) (-Math.PI / 2); // first item should start from top
				for (int i = 0; i < size; i++) {
					Point roundCenter = rotatePoint(new Point(centerX, centerY), step, avatarRadius);
					Log.d("point","x:" +roundCenter.x + "y:" +roundCenter.y);
					Log.d("draw","drawingRadius:" + avatarRadius + "avatarSize:" + avatarSize + "ratio:" + ratio);
					Rect r = new Rect(roundCenter.x - avatarSize,roundCenter.y - avatarSize,roundCenter.x + avatarSize,roundCenter.y + avatarSize);
					Bitmap bitmap = bitmaps.get(i);
					// A null bitmap leaves its slot empty but still advances the angle.
					if (bitmap != null) {
						canvas.drawBitmap(bitmap, null, r, paint);
					}
					step += stepRadian;
					Log.d("step","step:" + step + ", stepRadian:" + stepRadian);
				}
			}
		}
	}

    @Override
	protected void onSizeChanged(int w, int h, int old1, int old2) {
		super.onSizeChanged(w, h, old1, old2);
		width = w; height = h;
		centerX = width / 2;
		centerY = height / 2;
		// The smaller half-dimension is used so the ring fits both width and height.
		radius = centerX > centerY ? centerY : centerX;
		updateRadii();
	}
}
