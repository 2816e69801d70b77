// Stand-in for the maker's framework (stark.common.other.LanCode): translation language codes.
package stark.common.other;

public enum LanCode {
    AUTO, EN, ZH, CHT
}
