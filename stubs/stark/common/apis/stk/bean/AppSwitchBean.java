// Stand-in for the maker's framework (stark.common.apis.stk.bean.AppSwitchBean): one app switch (0 = off).
package stark.common.apis.stk.bean;

public class AppSwitchBean {
    public int value;
}
