/*
 * Declares an empty public class with no members.
 */
package common.helper;

public class PageHelper {
}
