// Stand-in for the OpenFeint score service's score, which is not served by any registry: it keeps
// each leaderboard's best score in memory instead of posting it.
package com.openfeint.api.resource;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Score {

	public abstract static class SubmitToCB {
		public abstract void onSuccess(boolean newHighScore);

		public abstract void onFailure(String exceptionMessage);
	}

	private static final Map<String, Long> best = new HashMap<String, Long>();

	private final long score;

	public Score(long score) {
		this.score = score;
	}

	public void submitTo(Leaderboard leaderboard, SubmitToCB cb) {
		Long old = best.get(leaderboard.resourceID);
		boolean newHighScore = old == null || score > old;
		Log.i("Score", "posted " + score + " to " + leaderboard.resourceID);
		if (newHighScore)
			best.put(leaderboard.resourceID, score);
		cb.onSuccess(newHighScore);
	}
}
