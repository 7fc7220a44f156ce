/*
 * Declares an empty class with no fields or methods.
 */
package alsatix.com.easyhomedoctor.receiver;

public class RingCallService {
}
