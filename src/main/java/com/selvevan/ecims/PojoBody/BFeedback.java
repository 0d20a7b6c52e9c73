/*
 * Immutable request body that Gson serializes as ucid, user_ratings and user_feedback for the
 * feedback endpoint; all three are fixed at construction.
 */
package com.selvevan.ecims.PojoBody;

import com.google.gson.annotations.SerializedName;

public class BFeedback {

    @SerializedName("ucid")
    private final int ucid;

    @SerializedName("user_ratings")
    private final float user_ratings;

    @SerializedName("user_feedback")
    private final String user_feedback;

    public BFeedback(int ucid, float user_ratings, String user_feedback) {
        this.ucid = ucid;
        this.user_ratings = user_ratings;
        this.user_feedback = user_feedback;
    }
}
