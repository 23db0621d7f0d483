/*
 * The same relay as LifecycleFragment, also built on the androidx Fragment: each of the four
 * lifecycle callbacks calls super first and then the listener, if one is set.
 */
package app.guide.fragment;

import androidx.fragment.app.Fragment;

/**
 * 将生命周期转发给{@link LifecycleListener}的Fragment
 */
public class LifecycleSupportFragment extends Fragment {
	LifecycleListener listener;

	public void setLifecycleListener(LifecycleListener lifecycleListener) {
		// Replaces any earlier listener, and passing null stops forwarding.
		listener = lifecycleListener;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (listener != null) {
			listener.onDestroy();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (listener != null) {
			listener.onDestroyView();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		if (listener != null) {
			listener.onStart();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (listener != null) {
			listener.onStop();
		}
	}
}
