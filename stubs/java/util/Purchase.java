/*
 * Stand-in for the store's purchase record (see IabHelper): the product bought.
 */
package util;

public class Purchase {

	private final String sku;

	public Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
