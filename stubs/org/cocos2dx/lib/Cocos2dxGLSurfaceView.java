// Stand-in for the Cocos2d-x engine's GL view, which is not served by any registry: a plain
// GLSurfaceView that layouts inflate, keeping the text field handed to it and logging its pauses
// and resumes. Renders nothing.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.EditText;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

	private EditText textField;

	public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTextField(EditText textField) {
		this.textField = textField;
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.i("Cocos2dxGLSurfaceView", "pause");
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.i("Cocos2dxGLSurfaceView", "resume");
	}
}
