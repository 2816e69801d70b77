// Stand-in for the maker's framework (stark.common.basic.appserver.AppServerConst): where the maker's server is.
// That server can't be had; the setting "stark.appserver.url" points it at a server, by default this machine.
package stark.common.basic.appserver;

public class AppServerConst {

    public static String getBaseUrl() {
        return System.getProperty("stark.appserver.url", "http://localhost/");
    }
}
