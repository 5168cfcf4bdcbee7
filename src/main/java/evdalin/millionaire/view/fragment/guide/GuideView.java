/*
 * Contract for the guide screen: sets up its view components.
 */
package evdalin.millionaire.view.fragment.guide;

public interface GuideView {
    void initComponents();
}
