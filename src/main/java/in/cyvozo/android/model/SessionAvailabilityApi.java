package in.cyvozo.android.model;

import java.util.ArrayList;

/**
 * The seats of a session that are free and those that are blocked, from the availability call.
 */
public class SessionAvailabilityApi {
    private ArrayList<String> availables;
    private ArrayList<String> blocks;
    private String sessionId;

    public ArrayList<String> getAvailables() {
        return availables;
    }

    public void setAvailables(ArrayList<String> availables) {
        this.availables = availables;
    }

    public ArrayList<String> getBlocks() {
        return blocks;
    }

    public void setBlocks(ArrayList<String> blocks) {
        this.blocks = blocks;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
