/*
 * Implements ProviderHolder with nothing beyond a shared companion instance.
 */
package unnamed;

        public final class ProviderHolder2 implements ProviderHolder {
            public static final ProviderHolder2Companion Companion = new ProviderHolder2Companion();
        }
