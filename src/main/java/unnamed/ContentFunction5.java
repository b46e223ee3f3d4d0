/*
 * Function interface taking five untyped arguments and returning an object.
 */
package unnamed;

public interface ContentFunction5 extends kotlin.Function {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5);
}
