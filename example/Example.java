import com.hp.vse.util.VsHyperThread_t;
import com.hp.vse.util.VsPlatformConfig;
import com.hp.vse.util.log.VsLog;
import com.hp.vse.util.prop.VsMessages;
import com.hp.vse.util.prop.VsServerProperty;

import java.util.Locale;

/**
 * Shows the library's calls: the platform, a hyperthreading value with its
 * display text, properties stored in vse.props and read back, and a line in
 * the application log.
 * Arguments: a hyperthreading ordinal, then KEY=VALUE pairs.
 */
public class Example {

    /**
     * Runs the example.
     * @param args a hyperthreading ordinal, then KEY=VALUE pairs
     */
    public static void main(String[] args) {
        if (args.length == 0) {
            System.out.println("usage: Example ORDINAL [KEY=VALUE ...]");
            return;
        }
        System.out.println("Platform: " + VsPlatformConfig.getPlatformID());

        // An ordinal with no hyperthreading value gives VsHyperThread_t.ERROR, as VsEnumTest
        // shows; an argument that is not a number makes parseInt throw.
        VsHyperThread_t hyperThread = VsHyperThread_t.getByValue(Integer.parseInt(args[0]));
        VsMessages messages = new VsMessages(VsHyperThread_t.OUR_RESOURCE_BUNDLE_NAME, Locale.getDefault());
        System.out.println("Hyperthreading " + args[0] + ": " + hyperThread + " ("
            + messages.getMessage(hyperThread.getMessageLabel()) + ")");

        VsServerProperty properties = VsServerProperty.getInstance();
        for (int i = 1; i < args.length; i++) {
            // The limit of 2 keeps any later '=' in the value, so "A=b=c" stores "b=c" under "A".
            // Each pair needs at least one '='.
            String[] pair = args[i].split("=", 2);
            properties.setProperty(pair[0], pair[1]);
            System.out.println(pair[0] + " = " + properties.getProperty(pair[0]));
        }

        VsLog.getInstance(Example.class).info("Example stored " + (args.length - 1) + " properties.");
    }
}
