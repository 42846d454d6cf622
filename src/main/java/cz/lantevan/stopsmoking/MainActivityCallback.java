/*
 * Holds a MainActivity reference and implements interface a.a.a.h with an empty a(int).
 */
package cz.lantevan.stopsmoking;

class MainActivityCallback implements a.a.a.h {

    final MainActivity activity;

    MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i) {

    }
}
