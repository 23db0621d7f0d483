/*
 * Gives each LifecycleListener callback an empty body, so a subclass overrides only the callbacks
 * it needs.
 */
package app.guide.fragment;

/**
 * 生命周期回调的空实现
 */
public abstract class EmptyLifecycleListener implements LifecycleListener {

	@Override
	public void onDestroyView() { }

	@Override
	public void onDestroy() { }

	@Override
	public void onStart() { }

	@Override
	public void onStop() { }

}
