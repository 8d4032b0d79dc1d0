// Stand-in for com.bun.miitmdid.interfaces.IIdentifierListener (the MSA OAID SDK), which no registry serves.
package com.bun.miitmdid.interfaces;

/**
 * Receives the identifier supplier once the SDK has an answer.
 */
public interface IIdentifierListener {

    void onSupport(IdSupplier supplier);
}
