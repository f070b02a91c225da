// Stand-in for the backend's reply: code, msg, data and token of the app's wrapper.
package stubserver;

/** A reply with a code other than 1, or with a message or token besides the data. */
final class Reply {
    int code;
    String msg;
    Object data;
    String token;
    boolean raw; // answered as data alone, without the wrapper (outside services)

    static Reply fail(int code, String msg) {
        Reply r = new Reply();
        r.code = code;
        r.msg = msg;
        return r;
    }

    static Reply ok(Object data, String msg) {
        Reply r = new Reply();
        r.code = 1;
        r.msg = msg;
        r.data = data;
        return r;
    }

    Reply token(String t) {
        token = t;
        return this;
    }

    Reply data(Object d) {
        data = d;
        return this;
    }
}
