/*
 * Hosts the Cocos2d-x game activity: it loads the native libraries, shows a banner ad, initializes
 * OpenFeint without logging in, and passes the activity to native code through init. Requests to
 * show the dashboard or leaderboards, submit scores, pick a board, unlock achievements or open a
 * URL go through the static helper methods. Each helper wraps its argument in a Message with a
 * code and posts it to the shared OFHandler. That handler is built in onCreate and dispatches on
 * the code. Level scores go to a leaderboard chosen from the board value that an earlier board
 * message stored.
 */
package org.solsarix.ilovecandy;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.openfeint.api.OpenFeint;
import com.openfeint.api.OpenFeintDelegate;
import com.openfeint.api.OpenFeintSettings;
import com.openfeint.api.resource.Achievement;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;
import com.openfeint.api.ui.Dashboard;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class ilovecandy extends Cocos2dxActivity {

	/**
	 * Shared by all helper methods and assigned only in onCreate; a helper called before then
	 * dereferences null and throws NullPointerException.
	 */
	private static Handler OFHandler;

	/**
	 * Message codes matched by the switch in handleMessage; each helper sets one as Message.what,
	 * so the codes must stay distinct.
	 */
	protected static final int showLeaderBoardsHandler = 257;
	protected static final int showDashBoardsHandler = 259;
	protected static final int submitScoresHandler = 260;
	protected static final int submitBoardHandler = 261;
	protected static final int submitTotalscoresHandler = 262;
	protected static final int openURLHandler = 263;
	protected static final int unlockAchievementsHandler = 264;

	// OpenFeint settings
	static final String gameName = "I Love Candy";
	static final String gameKey = "YOUR_GAME_KEY";
	static final String gameSecret = "YOUR_GAME_SECRET";
	static final String gameID = "YOUR_GAME_ID";
	public static List<Leaderboard> leaderboards = null;
	/**
	 * Leaderboard IDs for level scores, chosen by board: ID1 for board 4 through ID6 for board 9.
	 */
	static final String leaderboardScoresID1 = "1044307";
	static final String leaderboardScoresID2 = "1044317";
	static final String leaderboardScoresID3 = "1044327";
	static final String leaderboardScoresID4 = "1044337";
	static final String leaderboardScoresID5 = "1044347";
	static final String leaderboardScoresID6 = "1044357";
	/**
	 * Leaderboard ID that receives every total score, whatever the current board is.
	 */
	static final String leaderboardScoresIDt = "1044297";
	/**
	 * Board selected by the last submitBoard message; the 100 set in onCreate lies outside 1..14,
	 * so level scores are dropped until a board message arrives.
	 */
	long board;
	
	private AdView mAdView;
	// AdMob settings
	private AdView adView;

	static {
		// Loaded in a static initializer so that native methods such as init are linked before any
		// instance runs.
		System.loadLibrary("cocos2d");
		System.loadLibrary("cocosdenshion");
		System.loadLibrary("game");
	}

	private Cocos2dxGLSurfaceView mGLView;

	private static void showLeaderBoards() {
		Message message = new Message();
		message.what = showLeaderBoardsHandler;
		OFHandler.sendMessage(message);
	}

	private static void showDashBoards() {
		Message message = new Message();
		message.what = showDashBoardsHandler;
		OFHandler.sendMessage(message);
	}

	/**
	 * A board of -1 opens an email draft instead of selecting a leaderboard; any other value is
	 * only stored.
	 */
	private static void submitBoard(int board) {
		Message message = new Message();
		message.what = submitBoardHandler;
		message.arg1 = board;
		OFHandler.sendMessage(message);
	}

	private static void submitScores(int scores) {

		Message message = new Message();
		message.what = submitScoresHandler;
		message.arg1 = scores;
		OFHandler.sendMessage(message);

	}

	private static void submitTotalScores(int totalscores) {

		Message message = new Message();
		message.what = submitTotalscoresHandler;
		message.arg1 = totalscores;
		OFHandler.sendMessage(message);

	}

	/**
	 * The ID travels in obj because arg1 and arg2 can hold only ints.
	 */
	private static void unlockAchievements(String achievementid) {

		Message message = new Message();
		message.what = unlockAchievementsHandler;
		message.obj = achievementid;
		OFHandler.sendMessage(message);

	}

	private static void openURL(String url) {
		Message message = new Message();
		message.what = openURLHandler;
		message.obj = url;
		OFHandler.sendMessage(message);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		board = 100;
		setupAds();

		super.setPackageName(getApplication().getPackageName());

		HashMap<String, String> optionsMap = new HashMap<String, String>();
		optionsMap.put("SettingCloudStorageCompressionStrategy",
				"CloudStorageCompressionStrategyDefault");

		// Set OpenFeint, Settings, and delegate
		OpenFeintSettings settings = new OpenFeintSettings(gameName, gameKey,
				gameSecret, gameID);
		// Initializes OpenFeint without signing the player in; the anonymous delegate overrides
		// nothing.
		OpenFeint.initializeWithoutLoggingIn(this, settings,
				new OpenFeintDelegate() {
				});

		// The WeakReference lets native code refer to the activity without keeping it from being
		// garbage collected.
		init(new WeakReference<Activity>(this));
		// The no-argument Handler binds to the Looper of the thread running onCreate, so every
		// case below, including toasts and startActivity, runs on that thread.
		OFHandler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case showLeaderBoardsHandler: {

					Dashboard.openLeaderboards();

					break;
				}
				case showDashBoardsHandler: {
					Toast toast = Toast.makeText(ilovecandy.this,
							getResources().getString(R.string.trials),
							Toast.LENGTH_SHORT);

					toast.show();

					Dashboard.open();

					break;
				}

				case submitScoresHandler: {
					// arg1 is an int, widened to the long that Score takes.
					long scores = msg.arg1;
					Log.d("score", "scores and board" + scores + " " + board);

					// Only boards 4 through 9 pick a leaderboard; other values in range leave it
					// null, and the score is not submitted.
					if ((board > 0) && (board < 15)) {
						Score score = new Score(scores);
						Leaderboard leaderboard = null;

						if (board == 4)
							leaderboard = new Leaderboard(leaderboardScoresID1);

						if (board == 5)
							leaderboard = new Leaderboard(leaderboardScoresID2);

						if (board == 6)
							leaderboard = new Leaderboard(leaderboardScoresID3);

						if (board == 7)
							leaderboard = new Leaderboard(leaderboardScoresID4);

						if (board == 8)
							leaderboard = new Leaderboard(leaderboardScoresID5);

						if (board == 9)
							leaderboard = new Leaderboard(leaderboardScoresID6);

						if (leaderboard == null)
							break;

						// Submission completes asynchronously; the callbacks show a toast and set
						// the activity result to RESULT_OK or RESULT_CANCELED.
						score.submitTo(leaderboard, new Score.SubmitToCB() {
							public void onSuccess(boolean newHighScore) {

								Toast toast = Toast
										.makeText(
												ilovecandy.this,
												getResources().getString(
														R.string.subscore),
												Toast.LENGTH_SHORT);

								toast.show();

								setResult(RESULT_OK);
								Log.d("success", "success");

							}

							public void onFailure(String exceptionMessage) {
								Toast toast = Toast
										.makeText(
												ilovecandy.this,
												"Error ("
														+ exceptionMessage
														+ ") posting score.",
												Toast.LENGTH_SHORT);

								toast.show();

								setResult(RESULT_CANCELED);
								Log.d("failed", "failed");
							}
						});
					}

					break;
				}

				case submitBoardHandler: {
					// Stored even when it is -1, so after an email request board stays -1 and
					// later level scores fail the range check until another board arrives.
					board = msg.arg1;
					if (board == -1) {
						Intent sendIntent = new Intent();
						sendIntent.setAction(android.content.Intent.ACTION_SENDTO);
						// ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps;
						// without one no draft opens.
						sendIntent.setData(Uri.parse("mailto:"));
						sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
						sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.smscontent));
						try {
							// With no mail app installed, ActivityNotFoundException is caught and
							// nothing else happens.
							startActivity(sendIntent);
						} catch (ActivityNotFoundException e) {
						}
					}
					break;
				}

				case submitTotalscoresHandler: {
					// Total scores always go to the leaderboardScoresIDt board, so they need no
					// prior board message.
					long totalscores = msg.arg1;

					Score score = new Score(totalscores);
					Leaderboard leaderboard = new Leaderboard(
							leaderboardScoresIDt);

					score.submitTo(leaderboard, new Score.SubmitToCB() {
						public void onSuccess(boolean newHighScore) {

							Toast toast = Toast.makeText(ilovecandy.this,
									getResources().getString(R.string.subscore),
									Toast.LENGTH_SHORT);

							toast.show();

							setResult(RESULT_OK);
							Log.d("success", "success");
						}

						public void onFailure(String exceptionMessage) {

							Toast toast = Toast.makeText(ilovecandy.this,
									"Error (" + exceptionMessage
											+ ") posting score.",
									Toast.LENGTH_SHORT);

							toast.show();

							setResult(RESULT_CANCELED);
							Log.d("failed", "failed");
						}
					});

					break;
				}

				case openURLHandler: {
					Intent i = new Intent(Intent.ACTION_VIEW);
					// obj holds the String passed to openURL; ACTION_VIEW lets the system pick an
					// app for the parsed URI.
					i.setData(Uri.parse((String) msg.obj));
					startActivity(i);

					break;
				}

				case unlockAchievementsHandler: {
					// Unlock results only set the activity result; unlike score submission, no
					// toast is shown.
					Achievement achievement = new Achievement((String) msg.obj);
					achievement.unlock(new Achievement.UnlockCB() {
						public void onSuccess(boolean newUnlock) {
							setResult(RESULT_OK);
						}
						public void onFailure(String exceptionMessage) {
							setResult(RESULT_CANCELED);
						}
					});

					break;
				}
				}
				
				// Reached after every case, including codes the switch does not match.
				super.handleMessage(msg);
				
				
			}
			
		};

		// The layout must contain game_gl_surfaceview, textField and adView, since each is looked
		// up by ID right after this call.
		setContentView(R.layout.game_demo);
		mGLView = findViewById(R.id.game_gl_surfaceview);
		// 'textField' is an EditText used for text input
		mGLView.setTextField(findViewById(R.id.textField));
		this.mGLView.post(new Runnable() {
			@Override
			public void run() {
			}
		});
		
		mAdView = findViewById(R.id.adView);
		mAdView.setVisibility(View.VISIBLE);
	}

	/**
	 * Builds a vertical LinearLayout that fills the window, adds a banner AdView to it and
	 * requests an ad at once; onCreate calls this before setContentView.
	 */
	private void setupAds() {
		// Create your layout
		final LinearLayout layout = new LinearLayout(this);

		layout.setOrientation(LinearLayout.VERTICAL);
		addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

		// Create an Adview and add it to the layout
		final AdView adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		layout.addView(adView);
		adView.loadAd(new AdRequest());
	}
	
	/**
	 * Forwards the lifecycle to the GL view so that its rendering pauses and resumes with the
	 * activity.
	 */
	protected void onPause() {

		super.onPause();
		mGLView.onPause();
	}

	protected void onResume() {
		super.onResume();
		mGLView.onResume();
	}

	/**
	 * Implemented in one of the loaded native libraries; it receives the WeakReference built in
	 * onCreate.
	 */
	private native void init(Object activity);
}
