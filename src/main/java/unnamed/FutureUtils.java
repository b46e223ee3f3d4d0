package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class FutureUtils {
    public static void addCallback(StateEvent future, Callback callback, Executor executor) {
        callback.getClass();
        future.addListener(new CallbackRunnable(future, callback, 0), executor);
    }

    // Decodes UTF-8; malformed, overlong or out-of-range sequences become U+FFFD.
    public static final String decodeUtf8(byte[] bytes, int beginIndex, int endIndex) {
        if (beginIndex < 0 || endIndex > bytes.length || beginIndex > endIndex) {
            throw new IndexOutOfBoundsException("size=" + bytes.length + " beginIndex=" + beginIndex + " endIndex=" + endIndex);
        }
        char[] chars = new char[endIndex - beginIndex];
        int length = 0;
        int index = beginIndex;
        while (index < endIndex) {
            byte b = bytes[index];
            if (b >= 0) {
                int next = length + 1;
                chars[length] = (char) b;
                index++;
                // copy a run of ASCII bytes directly
                while (index < endIndex) {
                    byte b1 = bytes[index];
                    if (b1 < 0) {
                        break;
                    }
                    index++;
                    chars[next] = (char) b1;
                    next++;
                }
                length = next;
                continue;
            }
            int next;
            int consumed;
            if (b >> 5 != -2) {
                if (b >> 4 == -2) {
                    // three-byte sequence
                    int last = index + 2;
                    if (endIndex <= last) {
                        next = length + 1;
                        chars[length] = '\ufffd';
                        int second = index + 1;
                        if (endIndex > second && (bytes[second] & 0xc0) == 128) {
                            consumed = 2;
                        } else {
                            consumed = 1;
                        }
                    } else {
                        byte b1 = bytes[index + 1];
                        if ((b1 & 0xc0) != 128) {
                            next = length + 1;
                            chars[length] = '\ufffd';
                            consumed = 1;
                        } else {
                            byte b2 = bytes[last];
                            if ((b2 & 0xc0) != 128) {
                                next = length + 1;
                                chars[length] = '\ufffd';
                                consumed = 2;
                            } else {
                                int codePoint = b << 12 ^ (b2 ^ 0xfffe1f80 ^ b1 << 6);
                                if (codePoint < 2048) {
                                    next = length + 1;
                                    chars[length] = '\ufffd';
                                } else if (55296 <= codePoint && codePoint < 57344) {
                                    next = length + 1;
                                    chars[length] = '\ufffd';
                                } else {
                                    next = length + 1;
                                    chars[length] = (char) codePoint;
                                }
                                consumed = 3;
                            }
                        }
                    }
                    index += consumed;
                } else if (b >> 3 != -2) {
                    next = length + 1;
                    chars[length] = '\ufffd';
                    index++;
                } else {
                    // four-byte sequence, written as a surrogate pair
                    int last = index + 3;
                    if (endIndex <= last) {
                        next = length + 1;
                        chars[length] = '\ufffd';
                        int second = index + 1;
                        if (endIndex <= second || (bytes[second] & 0xc0) != 128) {
                            consumed = 1;
                        } else {
                            int third = index + 2;
                            if (endIndex <= third || (bytes[third] & 0xc0) != 128) {
                                consumed = 2;
                            } else {
                                consumed = 3;
                            }
                        }
                    } else {
                        byte b1 = bytes[index + 1];
                        if ((b1 & 0xc0) != 128) {
                            next = length + 1;
                            chars[length] = '\ufffd';
                            consumed = 1;
                        } else {
                            byte b2 = bytes[index + 2];
                            if ((b2 & 0xc0) != 128) {
                                next = length + 1;
                                chars[length] = '\ufffd';
                                consumed = 2;
                            } else {
                                byte b3 = bytes[last];
                                if ((b3 & 0xc0) == 128) {
                                    int codePoint = b << 18 ^ (b3 ^ 0x381f80 ^ b2 << 6 ^ b1 << 12);
                                    if (codePoint > 1114111) {
                                        next = length + 1;
                                        chars[length] = '\ufffd';
                                    } else if (55296 <= codePoint && codePoint < 57344) {
                                        next = length + 1;
                                        chars[length] = '\ufffd';
                                    } else if (codePoint < 65536) {
                                        next = length + 1;
                                        chars[length] = '\ufffd';
                                    } else {
                                        if (codePoint != 65533) {
                                            int low = length + 1;
                                            chars[length] = (char) ((codePoint >>> 10) + 55232);
                                            length += 2;
                                            chars[low] = (char) ((codePoint & 0x3ff) + 56320);
                                        } else {
                                            chars[length] = '\ufffd';
                                            length++;
                                        }
                                        next = length;
                                    }
                                    consumed = 4;
                                } else {
                                    next = length + 1;
                                    chars[length] = '\ufffd';
                                    consumed = 3;
                                }
                            }
                        }
                    }
                    index += consumed;
                }
            } else {
                // two-byte sequence
                int second = index + 1;
                if (endIndex <= second) {
                    next = length + 1;
                    chars[length] = '\ufffd';
                    consumed = 1;
                } else {
                    byte b1 = bytes[second];
                    if ((b1 & 0xc0) != 128) {
                        next = length + 1;
                        chars[length] = '\ufffd';
                        consumed = 1;
                    } else {
                        int codePoint = b << 6 ^ (b1 ^ 0xf80);
                        if (codePoint < 128) {
                            next = length + 1;
                            chars[length] = '\ufffd';
                        } else {
                            chars[length] = (char) codePoint;
                            next = length + 1;
                        }
                        consumed = 2;
                    }
                }
                index += consumed;
            }
            length = next;
        }
        return StringMatcher.stringOf(chars, 0, length);
    }

    public static Object getDone(Future future) throws ExecutionException {
        AppLogger.checkState(future.isDone(), "Future was expected to be done: %s", future);
        return AppUtilsKt.getUninterruptibly(future);
    }

    public static FailedFuture immediateFailedFuture(Exception e) {
        e.getClass();
        FailedFuture abstractFuture = new FailedFuture();
        abstractFuture.setException(e);
        return abstractFuture;
    }

    public static ImmediateFuture immediateFuture(Object obj) {
        if (obj == null) {
            return ImmediateFuture.NULL;
        }
        return new ImmediateFuture(obj);
    }
}
