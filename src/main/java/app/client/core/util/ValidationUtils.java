package app.client.core.util;

/**
 * Input, media and device checks shared by every screen.
 */
public class ValidationUtils {

    // == lead ==

    // == pin ==

    // == push ==

    // == uploads ==

    // == preview ==

    // == medication ==

    // == reports ==
}
