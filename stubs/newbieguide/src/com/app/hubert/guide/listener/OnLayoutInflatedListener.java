// Stand-in for NewbieGuide's com.app.hubert.guide.listener.OnLayoutInflatedListener: hands over a page's inflated
// tip layout and the guide's controller, so the page can wire its own buttons.
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

public interface OnLayoutInflatedListener {

    void onLayoutInflated(View view, Controller controller);
}
