/*
 * Holds an error's title, message and follow-up action. Title and message are fixed at
 * construction, while the action is the only value that can be replaced later through its setter.
 */
package app.core;

import app.download.ErrorAction;

@Deprecated
public class ApplicationError {
    private ErrorAction action;
    private String message;
    private String title;

    public ApplicationError(String title, String message, ErrorAction action) {
        this.title = title;
        this.message = message;
        this.action = action;
    }

    public ErrorAction getAction() {
        return this.action;
    }

    public String getMessage() {
        return this.message;
    }

    public String getTitle() {
        return this.title;
    }

    public void setAction(ErrorAction action) {
        this.action = action;
    }

    @Override
    public String toString() {
        // Quotes the title and message but not the action, which prints through its own toString,
        // or as null when no action was given.
        return "ApplicationError{title='" + this.title + '\'' + ", message='" + this.message + '\'' + ", action=" + this.action + '}';
    }
}
