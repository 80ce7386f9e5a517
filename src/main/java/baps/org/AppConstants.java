package baps.org;

/**
 * Constants shared by the screens.
 */
public class AppConstants {
    /** Opened by the home screen's reward image: the developer's other apps. */
    public static final String More_App = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";
}
