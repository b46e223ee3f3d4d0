package unnamed;

abstract class BaseSettings extends BaseOptions {
    public static final Companion Companion = new Companion();
}
