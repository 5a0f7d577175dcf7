// Stand-in for the IM service's user signatures (UserSig): the rule by which the backend
// replacement issues an account's IM signature and the IM stand-in checks it at login.
package stub.im;

public final class ImSigs {

    private ImSigs() {
    }

    /** The signature of an IM user id (an account's uid as a string). */
    public static String sign(String userId) {
        return "sig-" + userId + "-" + Integer.toHexString(("cyylive-im" + userId).hashCode());
    }

    public static boolean verify(String userId, String sig) {
        return userId != null && !userId.isEmpty() && sign(userId).equals(sig);
    }
}
