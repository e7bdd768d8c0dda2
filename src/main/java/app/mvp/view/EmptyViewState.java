package app.mvp.view;

import app.base.BaseView;
import app.base.OverlayView;
import moxy.MvpView;
import moxy.viewstate.MvpViewState;

/**
 * Declares no commands, so this view state records and replays nothing for its view.
 */
public class EmptyViewState extends MvpViewState<Object> implements MvpView, OverlayView, BaseView {
}
