/*
 * Robolectric tests that drive the ilovecandy activity the way its native game would, by calling
 * its private static helpers through reflection and then checking what the stubbed libraries
 * logged, which toasts appeared, which intents were started and what result code was set. Each
 * test starts from an activity already built and resumed in start(). The score tests depend on
 * call order: submitBoard chooses the board that the next submitScores posts to. Log and toast
 * checks therefore read shared Robolectric state that builds up over a test.
 */
package org.solsarix.ilovecandy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ilovecandyTest {

	/**
	 * Kept so that tests can drive lifecycle steps such as pause and resume after setup.
	 */
	private ActivityController<ilovecandy> controller;
	private ilovecandy activity;

	@Before
	public void start() {
		// setup() takes the activity through create, start and resume, so the layout and ad view
		// already exist when a test begins.
		controller = Robolectric.buildActivity(ilovecandy.class).setup();
		activity = controller.get();
	}

	/** Calls a private static helper as the native game does, then runs the main looper. */
	private static void call(String helper, Class<?> type, Object arg) throws Exception {
		// A null type stands for a helper with no parameters; getDeclaredMethod also finds private
		// methods, and the null receiver in invoke works because the helpers are static.
		Method method = type == null ? ilovecandy.class.getDeclaredMethod(helper)
				: ilovecandy.class.getDeclaredMethod(helper, type);
		method.setAccessible(true);
		method.invoke(null, type == null ? new Object[0] : new Object[] { arg });
		// Idling the main looper runs anything the helper posted to the UI thread, such as toasts
		// or started activities, before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean logged(String tag, String text) {
		// Only an exact match of the whole message counts, and logs from earlier steps in the same
		// test still count unless they are cleared.
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(text));
	}

	@Test
	public void startShowsGameViewWithTextFieldAndAd() throws Exception {
		Cocos2dxGLSurfaceView glView = activity.findViewById(R.id.game_gl_surfaceview);
		// The stub keeps the field private, so the test reads it by reflection to prove that the
		// layout's own EditText was handed to the GL view.
		Field textField = Cocos2dxGLSurfaceView.class.getDeclaredField("textField");
		textField.setAccessible(true);
		assertSame(activity.findViewById(R.id.textField), textField.get(glView));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void pauseAndResumeTheGameView() {
		// Cleared so that the "resume" entry logged during setup cannot satisfy the check that
		// follows the later resume.
		ShadowLog.clear();
		controller.pause();
		assertTrue(logged("Cocos2dxGLSurfaceView", "pause"));
		controller.resume();
		assertTrue(logged("Cocos2dxGLSurfaceView", "resume"));
	}

	@Test
	public void showLeaderBoardsOpensLeaderboards() throws Exception {
		call("showLeaderBoards", null, null);
		assertTrue(logged("Dashboard", "open leaderboards"));
	}

	@Test
	public void showDashBoardsToastsAndOpensDashboard() throws Exception {
		call("showDashBoards", null, null);
		assertEquals(activity.getString(R.string.trials), ShadowToast.getTextOfLatestToast());
		assertTrue(logged("Dashboard", "open dashboard"));
	}

	@Test
	public void submitBoardMinusOneDraftsMailAndDropsScores() throws Exception {
		// Board -1 is the mail case: a mailto draft is started instead of choosing a leaderboard,
		// and a score sent afterwards shows no toast.
		call("submitBoard", int.class, -1);
		Intent mail = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:", mail.getDataString());
		assertEquals(activity.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(activity.getString(R.string.smscontent), mail.getStringExtra(Intent.EXTRA_TEXT));
		call("submitScores", int.class, 5);
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void submitScoresFollowsTheBoard() throws Exception {
		// No board has been chosen yet, so this score produces no toast.
		call("submitScores", int.class, 10);
		assertEquals(0, ShadowToast.shownToastCount());
		String[] ids = { ilovecandy.leaderboardScoresID1, ilovecandy.leaderboardScoresID2,
				ilovecandy.leaderboardScoresID3, ilovecandy.leaderboardScoresID4,
				ilovecandy.leaderboardScoresID5, ilovecandy.leaderboardScoresID6 };
		// Boards 4 to 9 map in order to ids 1 to 6; for example, board 6 followed by score 16 must
		// log "posted 16 to " with leaderboardScoresID3.
		for (int board = 4; board <= 9; board++) {
			call("submitBoard", int.class, board);
			call("submitScores", int.class, 10 + board);
			assertTrue(logged("Score", "posted " + (10 + board) + " to " + ids[board - 4]));
		}
		assertEquals(activity.getString(R.string.subscore), ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		// Boards 2 and 20 fall outside 4 to 9, so their scores add no toast.
		call("submitBoard", int.class, 2);
		call("submitScores", int.class, 30);
		call("submitBoard", int.class, 20);
		call("submitScores", int.class, 40);
		// Six toasts, one for each of the posts to boards 4 to 9, show that the out-of-range
		// boards posted nothing.
		assertEquals(6, ShadowToast.shownToastCount());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void submitTotalScoresPostsToTotalLeaderboard() throws Exception {
		call("submitTotalScores", int.class, 500);
		// The total score skips board selection and goes straight to the leaderboardScoresIDt
		// board.
		assertTrue(logged("Score", "posted 500 to " + ilovecandy.leaderboardScoresIDt));
		assertEquals(activity.getString(R.string.subscore), ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void unlockAchievementsSetsResultOk() throws Exception {
		// Only the result code is checked, because the achievement stub's callback leaves no other
		// trace.
		call("unlockAchievements", String.class, "candy");
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void openURLViewsThePage() throws Exception {
		call("openURL", String.class, "https://example.org/candy");
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://example.org/candy", view.getDataString());
	}
}
