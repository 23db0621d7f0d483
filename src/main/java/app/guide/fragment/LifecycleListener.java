/*
 * The four fragment lifecycle callbacks that LifecycleFragment and LifecycleSupportFragment relay.
 */
package app.guide.fragment;

/**
 * Fragment生命周期回调
 */
public interface LifecycleListener {

	void onStart();

	void onStop();

	void onDestroy();

	void onDestroyView();
}
