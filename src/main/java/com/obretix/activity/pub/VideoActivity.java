package com.obretix.activity.pub;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.obretix.R;
import com.obretix.base.activity.BaseActivity;

/**
 * 视频: plays the "videoUrl" extra with the standard play controls.
 */
public class VideoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video, R.string.more_17);
		String url = uIntent.getStringExtra("videoUrl");
		// Like WsTool: the ws.server setting points the fixed host at this machine.
		String server = System.getProperty("ws.server");
		if (server != null && server.length() > 0) {
			url = url.replaceFirst("^(https?://)[^/]+", "$1" + server);
		}
		VideoView videoView = (VideoView) findViewById(R.id.videoview);
		videoView.setMediaController(new MediaController(this));
		videoView.setVideoURI(Uri.parse(url));
		videoView.start();
	}

	@Override
	public void onRefresh() {
	}
}
