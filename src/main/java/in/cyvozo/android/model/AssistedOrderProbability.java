/*
 * Gson model for a prediction response: prediction holds predicted_scores, which holds the BOOKED
 * score as a boxed Float that is null when absent. The @Expose marks matter only if the Gson
 * instance excludes unexposed fields.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssistedOrderProbability {

    @SerializedName("prediction")
    @Expose
    private Prediction prediction;

    public Prediction getPrediction() {
        return prediction;
    }
    public class PredictedScores {

        @SerializedName("BOOKED")
        @Expose
        private Float bOOKED;

        public Float getBOOKED() {
            return bOOKED;
        }

    }

    public class Prediction {

        @SerializedName("predicted_scores")
        @Expose
        private PredictedScores predictedScores;

        public PredictedScores getPredictedScores() {
            return predictedScores;
        }
    }
}
