package com.calnovo.work.listener;

/**
 * Click callback for a view inside a list row or dialog. position is the row (or whatever index
 * the caller chooses to report) and obj the data behind it, cast back by the receiver.
 */
public interface ViewItemClickListener {

    /**
     * obj must be cast to the type the caller passed. A wrong cast throws ClassCastException.
     */
    void click(int position, Object obj);
}
