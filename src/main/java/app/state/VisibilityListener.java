/*
 * Two callbacks an implementer receives, one on show and one on hide.
 */
package app.state;

public interface VisibilityListener {
    void onShown();

    void onHidden();
}
