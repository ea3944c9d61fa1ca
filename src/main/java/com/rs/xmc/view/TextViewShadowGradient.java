/*
 * Text view that draws its text twice per frame. The first pass uses a dark drop shadow and no
 * shader. The second pass has no shadow and fills the text with a vertical linear gradient, so the
 * gradient-filled text sits over its own shadow.
 */
package com.rs.xmc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewShadowGradient extends TextView {

	public TextViewShadowGradient(Context context) {
		super(context);
	}
	
	public TextViewShadowGradient(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public TextViewShadowGradient(Context context, AttributeSet attrs, int style) {
		super(context, attrs, style);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		getPaint().setShadowLayer(2, 2, 2, 0x88030303);
		// The shader is cleared so the shadow pass does not draw with the gradient left from the
		// previous frame.
		getPaint().setShader(null);
		
		super.onDraw(canvas);
		
		// The shadow is removed so the second pass draws only the gradient fill.
		getPaint().clearShadowLayer();
		
		LinearGradient linearGradient = 
				new LinearGradient(0.0f, getHeight(), 0.0f, getHeight()/4, 0xBBBBBBBB, 0xFFFFFFFF, Shader.TileMode.CLAMP) ;
		getPaint().setShader(linearGradient);
		
		super.onDraw(canvas);
	}

}
