/*
 * Stand-in for the store's billing result (see IabHelper): success or failure of a call.
 */
package util;

public class IabResult {

	private final boolean success;

	public IabResult(boolean success) {
		this.success = success;
	}

	public boolean isSuccess() {
		return success;
	}

	public boolean isFailure() {
		return !success;
	}
}
