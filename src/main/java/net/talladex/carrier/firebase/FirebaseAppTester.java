package net.talladex.carrier.firebase;

/**
 * No members, so implementers gain no methods from it.
 */
public interface FirebaseAppTester {
}
