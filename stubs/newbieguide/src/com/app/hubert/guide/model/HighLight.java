// Stand-in for NewbieGuide's com.app.hubert.guide.model.HighLight: the shape a highlight is cut out in.
package com.app.hubert.guide.model;

public interface HighLight {

    enum Shape {
        OVAL
    }
}
