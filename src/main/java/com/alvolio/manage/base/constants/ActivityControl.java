/*
 * Keeps a registry of Android activities: an insertion-ordered set of strong references to every
 * activity passed to addActivity, plus weak references to activities in named roles (shopping
 * cart, pending orders, current, main, last). The finish helpers walk the set and call finish() on
 * the chosen activities, and appExit finishes them all and then ends the process. The shopping
 * cart, pending orders, current and main getters return null when their role was never set or its
 * activity has been garbage-collected.
 */
package com.alvolio.manage.base.constants;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ActivityControl {
    /**
     * Strong references in insertion order; adding the same activity again keeps its first
     * position. Only removeActivity and removePreActivity take entries out, so finished activities
     * stay here until one of those is called.
     */
    private Set<Activity> allActivities = new LinkedHashSet<>();

    private WeakReference<Activity> shopcartAtivity;
    private WeakReference<Activity> pendingOrdersActivity;
    private WeakReference<Activity> currentAtivity;
    private WeakReference<Activity> mainAtivity;
    private WeakReference<Activity> lastAtivity;

    public void setShopcartAtivity(Activity shopcartAtivity) {
        this.shopcartAtivity = new WeakReference<>(shopcartAtivity);
    }

    public void setPendingOrdersActivity(Activity pendingOrdersActivity) {
        this.pendingOrdersActivity = new WeakReference<>(pendingOrdersActivity);
    }

    public void setCurrentAtivity(Activity currentAtivity) {
        this.currentAtivity = new WeakReference<>(currentAtivity);
    }
    public void setMainAtivity(Activity mainAtivity) {
        this.mainAtivity = new WeakReference<>(mainAtivity);
    }

    public Activity getCurrentAtivity() {
        if(currentAtivity!=null){
            return currentAtivity.get();
        }else{
            return null;
        }
    }
    public Activity getMainAtivity() {
        if(mainAtivity!=null){
            return mainAtivity.get();
        }else{
            return null;
        }
    }

    public Activity getShopcartAtivity() {
        if(shopcartAtivity!=null){
            return shopcartAtivity.get();
        }else{
            return null;
        }
    }

    public Activity getPendingOrdersActivity() {
        if(pendingOrdersActivity!=null){
            return pendingOrdersActivity.get();
        }else{
            return null;
        }
    }

    public void setLastAtivity(Activity lastAtivity) {
        this.lastAtivity = new WeakReference<>(lastAtivity);
    }

    public Activity getLastAtivity() {
        return lastAtivity.get();
    }

    public void addActivity(Activity activity) {
        if(allActivities==null){
            allActivities = new LinkedHashSet<>();
        }
        allActivities.add(activity);
    }

    /**
     * Matches the exact runtime class, so an instance of a subclass of the given class does not
     * count.
     */
    public boolean containAct(Class<?> activity){
        if(allActivities!=null){
            for (Activity a : allActivities) {
                if(a.getClass().equals(activity)){
                    return true;
                }
            }
        }
        return false;
    }

    public void removeActivity(Activity activity) {
        if(allActivities!=null){
            allActivities.remove(activity);
            activity.finish();
        }
    }

    /**
     * i counts back from the most recently added entry: with the set holding A, B, C, i = 0
     * removes and finishes C, and i = 1 removes B. A negative i or one not below the set's size
     * throws IndexOutOfBoundsException. Copying into an ArrayList is what gives index access,
     * since the set has none.
     */
    public void removePreActivity(int i) {
        if(allActivities!=null){
            List<Activity> activityList = new ArrayList<>(allActivities);
            Activity activity = activityList.get(activityList.size()-1-i);
            allActivities.remove(activity);
            activity.finish();
        }
    }

    public void finishiAll() {
        if(allActivities!=null){
            for(Activity act : allActivities) {
                act.finish();
            }
        }
    }
    public void finishiAllToMainActivity() {
        if(allActivities!=null){
            // Compares by identity with whatever the main weak reference holds at that moment.
            for(Activity act : allActivities) {
                if(act!=mainAtivity.get())
                    act.finish();
            }
        }
    }
    public void finishiAllExcept(Activity activity){
        if(allActivities!=null){
            for(Activity act : allActivities) {
                if(act!=activity)
                    act.finish();
            }
        }
    }

    /**除了以列表中的类的其他activity
     * @param activityList
     */
    public void finishiAllExcept(List<Class<?>> activityList){
        if(allActivities!=null){
            for(Activity act : allActivities) {
                boolean b = true;
                for(Class<?>c:activityList){
                    // Exact class comparison, so instances of subclasses of a listed class are
                    // still finished.
                    if(act.getClass()==c){
                        b = false;
                        break;
                    }
                }
                if(b){
                    act.finish();
                }
            }
        }
    }

    /**
     * Finishes every registered activity, then kills the app's own process; any exception thrown
     * along the way is printed and swallowed.
     */
    public void appExit() {
        try {
            finishiAll();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
