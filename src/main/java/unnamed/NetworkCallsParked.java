/*
 * Collects static helpers of three kinds: vector icons that are built once and kept in static
 * fields, Compose rows and containers, and small data utilities for a multi-value map, packed
 * longs, HTTP and SQL errors, URL parsing, text measurement and hex output. Each composable that
 * opens a function group follows the same order: it folds parameter changes into a bitmask, then
 * either runs its body or skips the group, and finally registers a restart delegate built from its
 * arguments. ToggleRow draws through ContentBox, AdaptiveContainer falls back to ThemedScaffold,
 * and SettingsRow fills the chevron icon cache kept in AppUi. addEntry, removeEntry and
 * removeValueFromAll share one storage rule: a key holds either one value or a ValueSet when it
 * has more than one.
 */
package unnamed;

// The members of NetworkCalls.java that wait on classes the tree lacks; out of the build (README). Move a member back to NetworkCalls.java once it compiles there.

import android.database.SQLException;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.view.MotionEvent;

import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import android.net.connectivity.org.chromium.base.Callback;
import kotlinx.coroutines.CancelHandler;
import androidx.compose.runtime.Composer;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.compose.foundation.layout.LayoutOrientation;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.runtime.ProvidedValue;
import kotlin.ResultKt;
import androidx.compose.foundation.text.selection.SelectionState;
import kotlinx.coroutines.flow.StateFlow;
import androidx.compose.ui.text.TextStyle;

public abstract class NetworkCallsParked {

	/**
	 * Icon caches that stay null until their getter first runs; after that, each getter returns
	 * the stored instance.
	 */
	public static ModifierChain tvIcon;
	public static ModifierChain replayIcon;
	public static ModifierChain cachedIcon;

	/**
	 * Builds the 24×24 replay icon as a single path filled with a SolidBrush in the default tint.
	 * The first call stores the result in replayIcon, so later calls skip the path work and return
	 * the same object.
	 */
	public static final ModifierChain getReplayIcon() {
		ModifierChain modifierChain2 = replayIcon;
		if (modifierChain2 != null) {
			return modifierChain2;
		}
		// The name string identifies the vector, and the four 24.0f values give its size and
		// viewport, so the path coordinates below are in a 24-unit grid.
		VectorBuilder vectorBuilder = new VectorBuilder("Rounded.Replay", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
		int defaultAlpha = ColorDefaults.defaultAlpha;
		AppConstants.Companion.getClass();
		long j = AppConstants.defaultTint;
		SolidBrush solidBrush = new SolidBrush(j);
		GroupDefaults.Companion.getClass();
		CategoryHolder.Companion.getClass();
		PathBuilder pathBuilder = new PathBuilder(4);
		pathBuilder.moveTo(12.0f, 5.0f);
		pathBuilder.horizontalLineTo(2.21f);
		pathBuilder.curveTo(0, -0.45f, -0.54f, -0.67f, -0.85f, -0.35f);
		pathBuilder.lineToRelative(-3.8f, 3.79f);
		pathBuilder.curveTo(-0.2f, 0.2f, -0.2f, 0.51f, 0, 0.71f);
		pathBuilder.lineToRelative(3.79f, 3.79f);
		pathBuilder.curveTo(0.32f, 0.31f, 0.86f, 0.09f, 0.86f, -0.36f);
		pathBuilder.horizontalLineTo(7);
		pathBuilder.curveTo(3.73f, 0, 6.68f, 3.42f, 5.86f, 7.29f);
		pathBuilder.curveTo(-0.47f, 2.27f, -2.31f, 4.1f, -4.57f, 4.57f);
		pathBuilder.curveTo(-3.57f, 0.75f, -6.75f, -1.7f, -7.23f, -5.01f);
		pathBuilder.curveTo(-0.07f, -0.48f, -0.49f, -0.85f, -0.98f, -0.85f);
		pathBuilder.curveTo(-0.6f, 0, -1.08f, 0.53f, -1, 1.13f);
		pathBuilder.curveTo(0.62f, 4.39f, 4.8f, 7.64f, 9.53f, 6.72f);
		pathBuilder.curveTo(3.12f, -0.61f, 5.63f, -3.12f, 6.24f, -6.24f);
		pathBuilder.arcTo(20.84f, 9.48f, 16.94f, 5, 12, 5.0f);
		pathBuilder.close();
		VectorBuilder.addPath(vectorBuilder, pathBuilder.nodes, solidBrush);
		ModifierChain resultImageBuilder = vectorBuilder.build();
		// The cache is written only after build() returns, so an exception while building leaves
		// the field null and the next call tries again.
		replayIcon = resultImageBuilder;
		return resultImageBuilder;
	}

	/**
	 * Builds the TV icon from two closed subpaths, the outer frame and the inner screen, in the
	 * same 24-unit grid and with the same default tint brush. The result is cached in tvIcon.
	 */
	public static final ModifierChain getTvIcon() {
		ModifierChain modifierChain2 = tvIcon;
		if (modifierChain2 != null) {
			return modifierChain2;
		}
		VectorBuilder vectorBuilder = new VectorBuilder("Rounded.Tv", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
		int defaultAlpha = ColorDefaults.defaultAlpha;
		AppConstants.Companion.getClass();
		long j = AppConstants.defaultTint;
		SolidBrush solidBrush = new SolidBrush(j);
		GroupDefaults.Companion.getClass();
		CategoryHolder.Companion.getClass();
		PathBuilder pathBuilder = new PathBuilder(4);
		pathBuilder.moveTo(21.0f, 3.0f);
		pathBuilder.lineTo(3.0f, 3.0f);
		pathBuilder.curveTo(-1.1f, 0, -2.0f, 0.9f, -2.0f, 2.0f);
		pathBuilder.verticalLineTo(12.0f);
		pathBuilder.curveTo(0, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
		pathBuilder.verticalLineToRelative(5.0f);
		pathBuilder.verticalLineTo(1.0f);
		pathBuilder.curveTo(0, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
		pathBuilder.verticalLineToRelative(6.0f);
		pathBuilder.curveTo(0.55f, 0, 1.0f, -0.45f, 1.0f, -1.0f);
		pathBuilder.verticalLineTo(-1.0f);
		pathBuilder.verticalLineToRelative(5.0f);
		pathBuilder.curveTo(1.1f, 0, 1.99f, -0.9f, 1.99f, -2.0f);
		pathBuilder.lineTo(23.0f, 5.0f);
		pathBuilder.curveTo(0, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
		pathBuilder.close();
		// A second moveTo starts a separate subpath inside the first one, and both subpaths go to
		// addPath as one node list.
		pathBuilder.moveTo(20.0f, 17.0f);
		pathBuilder.lineTo(4.0f, 17.0f);
		pathBuilder.curveTo(-0.55f, 0, -1.0f, -0.45f, -1.0f, -1.0f);
		pathBuilder.lineTo(3.0f, 6.0f);
		pathBuilder.curveTo(0, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
		pathBuilder.verticalLineToRelative(16.0f);
		pathBuilder.curveTo(0.55f, 0, 1.0f, 0.45f, 1.0f, 1.0f);
		pathBuilder.verticalLineTo(10.0f);
		pathBuilder.curveTo(0, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
		pathBuilder.close();
		VectorBuilder.addPath(vectorBuilder, pathBuilder.nodes, solidBrush);
		ModifierChain resultImageBuilder = vectorBuilder.build();
		tvIcon = resultImageBuilder;
		return resultImageBuilder;
	}

	/**
	 * Multiplies the colour's existing alpha by f. NaN or any f of 1 or more returns the colour
	 * unchanged. For example, alpha 0.8 with f = 0.5 gives a colour with alpha 0.4, and f = 0
	 * gives fully transparent.
	 */
	public static final long scaleAlpha(long j, float f) {
		return (Float.isNaN(f) || f >= 1.0f) ? j : AppConstants.withAlpha(j, AppConstants.alphaOf(j) * f);
	}

	/**
	 * Runs the caller's lambda against a fresh OptionsBuilder, then turns its flags into an
	 * immutable Options. The pop-up target comes from a route class when the builder holds one and
	 * from a numeric id otherwise.
	 */
	public static final Options buildOptions(SuspendFunction builderAction) {
		OptionsBuilder builder = new OptionsBuilder();
		builderAction.invoke(builder);
		boolean singleTop = builder.singleTop;
		boolean restoreState = builder.restoreState;
		RouteType popUpToRoute = builder.popUpToRoute;
		RouteTarget target = builder.target;
		boolean saveState;
		boolean inclusive;
		int popUpToId;
		// A route class set by the builder is copied into target.route and the numeric pop-up id
		// becomes -1. The route branch below then supplies the id, so a route class always takes
		// precedence over builder.popUpToId.
		if (popUpToRoute != null) {
			inclusive = builder.inclusive;
			saveState = builder.saveState;
			target.route = popUpToRoute;
			popUpToId = -1;
		} else {
			popUpToId = builder.popUpToId;
			inclusive = builder.inclusive;
			saveState = builder.saveState;
		}
		// target.route can also be non-null when popUpToRoute was null, because it keeps whatever
		// the target already held. Only a null route uses the numeric id path at the end.
		ClassRef route = (ClassRef) target.route;
		int enterAnim = target.enterAnim;
		if (route != null) {
			int exitAnim = target.exitAnim;
			// a route class is identified by the hash of its serializer
			int routeId = RouteIds.idOf(SerializersKt.serializer(route));
			Options options = new Options(singleTop, restoreState, routeId, inclusive, saveState, enterAnim, exitAnim);
			// The Options keeps the class as well as its derived id, so a reader can see which
			// route the id came from.
			options.popUpToRouteClass = route;
			return options;
		}
		int exitAnim = target.exitAnim;
		return new Options(singleTop, restoreState, popUpToId, inclusive, saveState, enterAnim, exitAnim);
	}

	/**
	 * The viewport size is packed into one long, and this method reads it with the horizontal
	 * extent in the high 32 bits and the vertical extent in the low 32 bits. For example, (1920L
	 * << 32) | 1080 yields 1080 for Vertical and 1920 for any other orientation.
	 */
	public static final int viewportMainAxisSize(ViewportLayout layout, LayoutOrientation orientation) {
		return (int) (orientation == LayoutOrientation.Vertical ? ((ViewportLayoutImpl) layout).viewportSize & 0xffffffffL : ((ViewportLayoutImpl) layout).viewportSize >> 32);
	}

	/**
	 * Removes one value from a key in the multi-value map. With a ValueSet, the value is taken out
	 * of the set and the key is dropped once the set becomes empty. With a single stored value,
	 * the key is removed only when that value equals the argument. It returns false when the key
	 * is absent or nothing matched.
	 */
	public static final boolean removeEntry(ValueMap map, Object key, Object value) {
		Object stored = map.get(key);
		if (stored == null) {
			return false;
		}
		if (stored instanceof ValueSet) {
			ValueSet set = (ValueSet) stored;
			boolean removed = set.remove(value);
			if (removed && set.isEmpty()) {
				map.remove(key);
			}
			return removed;
		}
		if (stored.equals(value)) {
			map.remove(key);
			return true;
		}
		return false;
	}

	/**
	 * Walks the map's metadata directly so that every key can be checked in one pass. The value is
	 * removed from each ValueSet, and any slot whose set becomes empty, or whose single value is
	 * the same object as the argument, is removed with removeAt.
	 */
	public static final void removeValueFromAll(ValueMap map, Object value) {
		long[] metadata = map.metadata;
		// Metadata words are processed as groups of eight one-byte slot markers. The scan covers
		// groups 0 through length - 2.
		int lastIndex = metadata.length - 2;
		if (lastIndex >= 0) {
			int group = 0;
			while (true) {
				long word = metadata[group];
				// groups without any occupied slot are skipped
				if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
					// Gives 8 slots for every group before the last one and 7 for the last one.
					// For group 1 with lastIndex 3, ~(-2) = 1 and 1 >>> 31 = 0, giving 8. For
					// group 3, ~0 = -1 and -1 >>> 31 = 1, giving 7.
					int slotCount = 8 - (~(group - lastIndex) >>> 31);
					for (int slot = 0; slot < slotCount; slot++) {
						// A marker byte below 128, meaning its high bit is clear, marks an
						// occupied slot. Slot k of group g sits at index g * 8 + k in keys and
						// values.
						if ((0xffL & word) < 128L) {
							int index = (group << 3) + slot;
							Object key = map.keys[index];
							Object stored = map.values[index];
							boolean remove;
							if (stored instanceof ValueSet) {
								ValueSet set = (ValueSet) stored;
								set.remove(value);
								remove = set.isEmpty();
							} else {
								// A single stored value is compared by identity here, whereas
								// removeEntry uses equals.
								remove = stored == value;
							}
							if (remove) {
								map.removeAt(index);
							}
						}
						// Shifts the next slot's marker byte into the low 8 bits for the following
						// iteration.
						word >>= 8;
					}
					// A group with fewer than 8 slots can only be the last one, so the walk ends
					// there.
					if (slotCount != 8) {
						return;
					}
				}
				if (group == lastIndex) {
					return;
				}
				group++;
			}
		}
	}

	/**
	 * Wraps the action in a suspend lambda and returns it as a LambdaFlow of kind 6. Nothing runs
	 * until the flow is collected.
	 */
	public static final LambdaFlow flowOfAction(Action action) {
		InvokeActionLambda lambda = new InvokeActionLambda(action, null);
		return new LambdaFlow(6, lambda);
	}

	/**
	 * Hashes the string's bytes into a 64-bit value: each byte is XORed into the accumulator,
	 * which is then multiplied by a fixed constant. The result is rendered in radix 16 and passed
	 * through padStart with length 16. A null argument fails at getClass().
	 */
	public static final String hashString(String str) {
		str.getClass();
		byte[] bytes = StringMatcher.toBytes(str);
		long j = -3750763034362895579L;
		// The mask b & 0xFF makes bytes at or above 0x80 contribute as 128 to 255 rather than as
		// negative numbers.
		for (byte b : bytes) {
			j = (j ^ (b & 0xFFL)) * 1099511628211L;
		}
		int intValue = 16;
		CharUtils.checkRadix(intValue);
		return StringUtils.padStart(16, ResultKt.toRadixString(16, j));
	}

	/**
	 * Never returns normally. It always throws an SQLException whose text combines the "Error
	 * code: " prefix with the code, followed by ", message: " and the message.
	 */
	public static final void throwSqlError(int code, String message) {
		String text = new StringBuilder(TextJoin.withNumber(code, "Error code: ")).append(", message: ".concat(message)).toString();
		throw new SQLException(text);
	}

	/**
	 * Maps an HTTP failure to an error type. 401 and 403 become UnauthorizedError, 404 becomes
	 * NotFoundError carrying the request URL, 429 becomes RateLimitedError, and every other code
	 * becomes HttpStatusError with the code and message. For example, 403 gives UnauthorizedError
	 * built from "HTTP " and 403.
	 */
	public static final ApiError toApiError(HttpResponse response) {
		String message = response.message;
		int code = response.code;
		if (code != 401 && code != 403) {
			if (code == 404) {
				return new NotFoundError("HTTP 404 ".concat(response.request.url.asString()));
			}
			if (code == 429) {
				return new RateLimitedError();
			}
			if (500 <= code && code < 600) {
				return new HttpStatusError(code, message);
			}
			return new HttpStatusError(code, message);
		}
		return new UnauthorizedError(TextJoin.withNumber(code, "HTTP "));
	}

	/**
	 * Returns null only when parsing throws IllegalArgumentException; any other exception reaches
	 * the caller. A null string fails at getClass() before the try block.
	 */
	public static final ParsedUrl parseUrlOrNull(String str) {
		str.getClass();
		ParsedUrl.Companion.getClass();
		try {
			UrlBuilder builder = new UrlBuilder();
			builder.parse(null, str);
			return builder.build();
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	/**
	 * Lets a handler see the current MotionEvent in local coordinates. The event is shifted by the
	 * negated offset and optionally marked as ACTION_CANCEL (3), then the callback runs, then the
	 * offset and the original action are restored. Restoring both keeps the shared event unchanged
	 * for later receivers.
	 */
	public static final void dispatchOffsetEvent(MotionEventState motionEventState, long j, SuspendFunction suspendFunction, boolean z) {
		MotionEvent currentEvent = motionEventState.currentEvent();
		if (currentEvent != null) {
			int action = currentEvent.getAction();
			if (z) {
				currentEvent.setAction(3);
			}
			long j2 = 4294967295L;
			// The offset packs x as float bits in the high 32 bits and y in the low 32 bits. Both
			// are negated so that offsetLocation moves the event into the receiver's space.
			float intBitsToFloat = -Float.intBitsToFloat((int) (j >> 32));
			float intBitsToFloat2 = -Float.intBitsToFloat((int) (j & j2));
			currentEvent.offsetLocation(intBitsToFloat, intBitsToFloat2);
			suspendFunction.invoke(currentEvent);
			currentEvent.offsetLocation(-intBitsToFloat, -intBitsToFloat2);
			currentEvent.setAction(action);
			return;
		}
		// With no current event, the callback is not invoked and only a warning is logged.
		Logger2.warn("The PointerEvent receiver cannot have a null MotionEvent.");
	}

	/**
	 * Converts the object to a rectangle and maps its top-left and bottom-right corners through
	 * transformPoint, then builds a new rectangle from the two mapped corners. Only these two
	 * corners are transformed.
	 */
	public static final ActionItem transformBounds(Transformable transformable) {
		ActionItem rect = PagingHelper.toRect(transformable, true);
		long transformPoint = transformable.transformPoint(rect.topLeftPacked());
		float right = rect.right;
		float bottom = rect.bottom;
		// Packs (right, bottom) as raw float bits, x high and y low, which is the layout
		// transformPoint takes and returns.
		long transformPoint2 = transformable.transformPoint((((long) Float.floatToRawIntBits(right)) << 32) | (Float.floatToRawIntBits(bottom) & 4294967295L));
		long j = 4294967295L;
		return new ActionItem(Float.intBitsToFloat((int) (transformPoint >> 32)), Float.intBitsToFloat((int) (transformPoint & j)), Float.intBitsToFloat((int) (transformPoint2 >> 32)), Float.intBitsToFloat((int) (transformPoint2 & j)));
	}

	/**
	 * Pairs a field name with a wrapped serializer. A null serializer fails at getClass().
	 */
	public static final SerialDescriptorWrapper serializedField(String str, KSerializer<?> kSerializer) {
		kSerializer.getClass();
		return new SerialDescriptorWrapper(str, new SerializerWrapper(kSerializer));
	}

	/**
	 * Places the int in the upper 32 bits with the lower half zero. For example, 5 becomes
	 * 0x0000_0005_0000_0000. The sign carries over, so -1 gives 0xFFFF_FFFF_0000_0000.
	 */
	public static final long toHighBits(int i) {
		CompanionHolder companionHolder = KeyCode.Companion;
		return ((long) i) << 32;
	}

	/**
	 * Draws a full-width clickable box whose focus styling follows a boolean state that is
	 * remembered across recompositions and starts false. The content lambda receives the current
	 * value of that boolean.
	 */
	public static final void ContentBox(Modifier modifier, ComposableLambda3 composableLambda3, Composer composer, int i) {
		ComposerImpl composerImpl;
		composerImpl = (ComposerImpl) composer;
		composerImpl.startFunctionGroup(-266042552);
		// Each parameter takes a 3-bit field in the mask, set to 4 when the composer saw a change
		// and 2 when it did not. OR-ing in 6 fills the modifier's field, so it is never compared.
		int n = i | 6;
		// A masked total of 18 (2 + (2 << 3)) means neither field changed, and the body can then
		// be skipped.
		if (composerImpl.shouldExecute(n & 1, (n & 19) != 18)) {
			Modifier.Companion companion = Modifier.Companion;
			OpaqueKey opaqueKey = ComposeTheme.themeKey;
			Dimensions dimensions = (Dimensions) composerImpl.consume(ResponsiveTheme.smallStyle);
			ColorScheme colorScheme = (ColorScheme) composerImpl.consume(ResponsiveTheme.largeStyle);
			Object rememberedValue = composerImpl.rememberedValue();
			Composer.Companion.getClass();
			CachedLambda cachedLambda = ComposeSentinels.empty;
			// The sentinel marks an empty slot on first composition. Both the state and the click
			// lambda are created only then, so later recompositions reuse the same objects.
			if (rememberedValue == cachedLambda) {
				rememberedValue = ResultKt.stateOf(Boolean.FALSE);
				composerImpl.updateRememberedValue(rememberedValue);
			}
			FavoriteStateFlow flow = (FavoriteStateFlow) rememberedValue;
			Modifier then = MaterialDialogColors.fillWidth$default(companion, 1.0f);
			Object rememberedValue2 = composerImpl.rememberedValue();
			if (rememberedValue2 == cachedLambda) {
				rememberedValue2 = new SelectionLambda(flow, 20);
				composerImpl.updateRememberedValue(rememberedValue2);
			}
			Modifier clickable = UiHelpers.withEmptyCallback(CoroutineUtils.withClickAction(then, (SuspendFunction) rememberedValue2));
			boolean z = ((Boolean) flow.getValue()).booleanValue();
			PaddingValues paddingValues = ValueConverter.toValues(dimensions.contentPadding);
			ColorScheme colorScheme2 = colorScheme;
			// The focus scale is drawn with the primary colour at 14% alpha for one state and 45%
			// for the other. The same pair is used in SettingsRow.
			long primary = AppConstants.withAlpha(colorScheme2.primary, 0.14f);
			modifier = companion;
			AnimatedValue animatedValue = flow;
			Composer composer2 = composer;
			Modifier conditional = UiHelpers.withFocusScale(clickable, z, paddingValues, 0L, primary, AppConstants.withAlpha(colorScheme2.primary, 0.45f), composer2, 4);
			Modifier padded = AnimationSpecs.paddingXY(conditional, dimensions.horizontalPadding, dimensions.verticalPadding);
			TimeCalculator.Companion.getClass();
			MeasurePolicy require = ComposeDefaults.lookupOrCreate(AlignmentDefaults.topStart, false);
			int hashCode = Long.hashCode(composerImpl.keyHash);
			SessionState scopeState = composerImpl.currentScope();
			Modifier materialize = CoroutineLauncher.materialize(composerImpl, padded);
			ComposeNodes.Companion.getClass();
			SessionDefaults nodeFactory = NodeSetters.nodeFactory;
			composerImpl.startNode();
			// A new layout node is created only while inserting; otherwise the node from the
			// previous composition is reused. In both cases the setters below overwrite its
			// measure policy, scope, key hash and modifier.
			if (composerImpl.inserting) {
				composerImpl.createNode(nodeFactory);
			} else {
				composerImpl.useExistingNode();
			}
			CursorUtil.setValue(composerImpl, NodeSetters.modifierKey, require);
			CursorUtil.setValue(composerImpl, NodeSetters.densityKey, scopeState);
			CursorUtil.setValue(composerImpl, NodeSetters.intKey, Integer.valueOf(hashCode));
			CursorUtil.invokeUpdate(composerImpl, NodeSetters.updateHook);
			CursorUtil.setValue(composerImpl, NodeSetters.layoutKey, materialize);
			Boolean bool = (Boolean) animatedValue.getValue();
			bool.getClass();
			composableLambda3.invoke(bool, composerImpl, 48);
			composerImpl.endGroup(true);
		} else {
			composerImpl.skipCurrentGroup();
		}
		SelectionState endRestartGroup = composerImpl.endRestartGroup();
		if (endRestartGroup != null) {
			// The restart delegate lets the runtime recompose this box on its own when state it
			// read changes.
			endRestartGroup.delegate = new ContainerUpdate(modifier, composableLambda3, i, 0);
		}
	}

	/**
	 * Draws a column with an optional title, an optional description and trailing content. The
	 * title colour follows a remembered boolean state, and the vararg keys drive a remembered
	 * callback on the modifier.
	 */
	public static final void FormattedMessage(String str, Modifier modifier, String str2, Object[] objArr, ComposableLambda3 composableLambda3, Composer composer, int i, int i2) {
		ComposerImpl composerImpl;
		String str3;
		Modifier modifier2;
		composerImpl = (ComposerImpl) composer;
		composerImpl.startFunctionGroup(-1042944928);
		int n;
		if ((i & 6) == 0) {
			n = i | (composerImpl.changedValue(str) ? 4 : 2);
		} else {
			n = i;
		}
		int n1 = n | 48;
		// Bit 4 of the defaults mask means the caller omitted the description, which then becomes
		// null inside the body.
		int descriptionDefault = i2 & 4;
		int n2;
		if (descriptionDefault != 0) {
			n2 = n | 432;
			str3 = str2;
		} else {
			str3 = str2;
			n2 = n1 | (composerImpl.changedValue(str2) ? 256 : 128);
		}
		// The vararg group records the array length and every element's identity. A change in any
		// of them sets the 2048 bit, so a new key array forces the body to run.
		composerImpl.startVarargGroup(-1542672809, objArr.length);
		int changedInt = n2 | (composerImpl.changedInt(objArr.length) ? 2048 : 0);
		for (Object obj : objArr) {
			changedInt |= composerImpl.changedRef(obj) ? 2048 : 0;
		}
		composerImpl.endGroup(false);
		// When no change bit landed in the vararg field, 1024 marks it as unchanged so that the
		// skip test below can match.
		if ((changedInt & 7168) == 0) {
			changedInt |= 1024;
		}
		// 9363 masks the bit-0 flag plus four 3-bit fields, and 9362 is the pattern in which each
		// field reads unchanged (2 + 16 + 128 + 1024 + 8192).
		if (composerImpl.shouldExecute(changedInt & 1, (changedInt & 9363) != 9362)) {
			Modifier.Companion companion = Modifier.Companion;
			str3 = descriptionDefault != 0 ? null : str3;
			OpaqueKey opaqueKey = ComposeTheme.themeKey;
			Dimensions dimensions = (Dimensions) composerImpl.consume(ResponsiveTheme.smallStyle);
			ColorScheme colorScheme = (ColorScheme) composerImpl.consume(ResponsiveTheme.largeStyle);
			Object rememberedValue = composerImpl.rememberedValue();
			Composer.Companion.getClass();
			CachedLambda cachedLambda = ComposeSentinels.empty;
			if (rememberedValue == cachedLambda) {
				rememberedValue = ResultKt.stateOf(Boolean.FALSE);
				composerImpl.updateRememberedValue(rememberedValue);
			}
			FavoriteStateFlow flow = (FavoriteStateFlow) rememberedValue;
			// The remembered callback receives a copy of the keys, so changes the caller makes to
			// its own array afterwards do not reach it.
			Object[] copyOf = Arrays.copyOf(objArr, objArr.length);
			Modifier keyed = UiHelpers.rememberCallback(MaterialDialogColors.fillWidth$default(companion, 1.0f), copyOf, composerImpl);
			Object rememberedValue2 = composerImpl.rememberedValue();
			if (rememberedValue2 == cachedLambda) {
				rememberedValue2 = new SelectionLambda(flow, 19);
				composerImpl.updateRememberedValue(rememberedValue2);
			}
			Modifier clickable = UiHelpers.withEmptyCallback(CoroutineUtils.withClickAction(keyed, (SuspendFunction) rememberedValue2));
			boolean z = ((Boolean) flow.getValue()).booleanValue();
			PaddingValues paddingValues = ValueConverter.toValues(dimensions.innerPadding);
			long secondary = AppConstants.withAlpha(colorScheme.secondary, 0.55f);
			AnimatedValue animatedValue = flow;
			Modifier padded = AnimationSpecs.paddingTop(UiHelpers.withFocusScale(clickable, z, paddingValues, secondary, 0L, 0L, composerImpl, 24), dimensions.inset);
			float gap = dimensions.gap;
			SpacedLayout spacedLayout = new SpacedLayout(gap, new ConcurrentUtils());
			TimeCalculator.Companion.getClass();
			ColumnPolicy columnPolicy = ColumnPolicies.create(spacedLayout, AlignmentDefaults.centerEnd, composerImpl, 0);
			int hashCode = Long.hashCode(composerImpl.keyHash);
			SessionState scopeState = composerImpl.currentScope();
			Modifier materialize = CoroutineLauncher.materialize(composerImpl, padded);
			ComposeNodes.Companion.getClass();
			SessionDefaults nodeFactory = NodeSetters.nodeFactory;
			composerImpl.startNode();
			if (composerImpl.inserting) {
				composerImpl.createNode(nodeFactory);
			} else {
				composerImpl.useExistingNode();
			}
			CursorUtil.setValue(composerImpl, NodeSetters.modifierKey, columnPolicy);
			CursorUtil.setValue(composerImpl, NodeSetters.densityKey, scopeState);
			CursorUtil.setValue(composerImpl, NodeSetters.intKey, Integer.valueOf(hashCode));
			Callback callback = NodeSetters.updateHook;
			CursorUtil.invokeUpdate(composerImpl, callback);
			ParamType paramType = NodeSetters.layoutKey;
			CursorUtil.setValue(composerImpl, paramType, materialize);
			// Both branches open a group with a distinct key, so switching between a null and a
			// non-null title keeps the composer's slot table aligned across recompositions. The
			// description below uses the same approach.
			if (str == null) {
				composerImpl.startGroup(-840592688);
				composerImpl.endGroup(false);
			} else {
				composerImpl.startGroup(-840592687);
				Typography typography = (Typography) composerImpl.consume(ResponsiveTheme.mediumStyle);
				ClipUtils.renderText(str, null, typography.heading, ((Boolean) animatedValue.getValue()).booleanValue() ? colorScheme.textPrimary : colorScheme.textSecondary, 0, 0, false, null, composerImpl, 0, 242);
				composerImpl.endGroup(false);
			}
			if (str3 == null) {
				composerImpl.startGroup(-840335295);
				composerImpl.endGroup(false);
			} else {
				composerImpl.startGroup(-840335294);
				TextStyle description = ((Typography) composerImpl.consume(ResponsiveTheme.mediumStyle)).description;
				long textSecondary = colorScheme.textSecondary;
				ClipUtils.renderText(str3, MaterialDialogColors.withSideInset(companion, ((Dimensions) composerImpl.consume(ResponsiveTheme.smallStyle)).sideInset), description, textSecondary, 0, 0, false, null, composerImpl, 0, 240);
				composerImpl.endGroup(false);
			}
			composableLambda3.invoke(ScopeReceiver.instance, composerImpl, 54);
			composerImpl.endGroup(true);
			modifier2 = companion;
		} else {
			composerImpl.skipCurrentGroup();
			modifier2 = modifier;
		}
		SelectionState endRestartGroup = composerImpl.endRestartGroup();
		if (endRestartGroup != null) {
			endRestartGroup.delegate = new LabelUpdate(str, modifier2, str3, objArr, composableLambda3, i, i2);
		}
	}

	/**
	 * Draws a focusable settings row: a weighted column holding the title and subtitle, optional
	 * trailing content, and a chevron. The action fires through the focusable modifier, and the
	 * title and chevron colours follow the derived focus state.
	 */
	public static final void SettingsRow(String str, String str2, Action action, Modifier modifier, SuspendFunction2 suspendFunction2, Composer composer, int i) {
		// The subtitle and the action must be non-null. The title is passed unchecked to
		// renderText.
		str2.getClass();
		action.getClass();
		ComposerImpl composerImpl = (ComposerImpl) composer;
		composerImpl.startFunctionGroup(25783716);
		// Every parameter is compared on each call, with the change bits packed into five 3-bit
		// fields starting at bit 1.
		int n = i | (composerImpl.changedValue(str) ? 4 : 2) | (composerImpl.changedValue(str2) ? 32 : 16) | (composerImpl.changedRef(action) ? 256 : 128) | (composerImpl.changedValue(modifier) ? 2048 : 1024) | (composerImpl.changedRef(suspendFunction2) ? 16384 : 8192);
		if (composerImpl.shouldExecute(n & 1, (n & 9363) != 9362)) {
			OpaqueKey opaqueKey = ComposeTheme.themeKey;
			Dimensions dimensions = (Dimensions) composerImpl.consume(ResponsiveTheme.smallStyle);
			ColorScheme colorScheme = (ColorScheme) composerImpl.consume(ResponsiveTheme.largeStyle);
			StateApplier scope = UiHelpers.rememberHolder(composerImpl);
			// The derived value reads the remembered holder, and its boolean drives the focus
			// scale, the title colour and the chevron tint.
			AnimatedValue annotate = CoroutineLauncher.rememberDerived(scope, composerImpl);
			PaddingValues annotate2 = ValueConverter.toValues(dimensions.contentPadding);
			Modifier fillWidth = MaterialDialogColors.fillWidth$default(modifier, 1.0f);
			boolean focused = ((Boolean) annotate.getValue()).booleanValue();
			long primary = colorScheme.primary;
			long primary2 = colorScheme.primary;
			Modifier withFocusable = JwModifiers.withFocusable(UiHelpers.withFocusScale(fillWidth, focused, annotate2, 0L, AppConstants.withAlpha(primary, 0.14f), AppConstants.withAlpha(primary2, 0.45f), composerImpl, 4), scope, false, action, 28);
			float horizontalPadding = dimensions.horizontalPadding;
			withFocusable = AnimationSpecs.paddingXY(withFocusable, horizontalPadding, dimensions.verticalPadding);
			TimeCalculator.Companion.getClass();
			SpacedLayout spacedLayout = new SpacedLayout(dimensions.gap, new ConcurrentUtils());
			BoxState rowState = BoxFactory.create(spacedLayout, AlignmentDefaults.centerStart, composerImpl, 48);
			int hashCode = Long.hashCode(composerImpl.keyHash);
			SessionState scopeState = composerImpl.currentScope();
			Modifier materialize = CoroutineLauncher.materialize(composerImpl, withFocusable);
			ComposeNodes.Companion.getClass();
			SessionDefaults nodeFactory = NodeSetters.nodeFactory;
			composerImpl.startNode();
			if (composerImpl.inserting) {
				composerImpl.createNode(nodeFactory);
			} else {
				composerImpl.useExistingNode();
			}
			ParamType modifierKey = NodeSetters.modifierKey;
			CursorUtil.setValue(composerImpl, modifierKey, rowState);
			ParamType densityKey = NodeSetters.densityKey;
			CursorUtil.setValue(composerImpl, densityKey, scopeState);
			ParamType intKey = NodeSetters.intKey;
			CursorUtil.setValue(composerImpl, intKey, Integer.valueOf(hashCode));
			Callback updateHook = NodeSetters.updateHook;
			CursorUtil.invokeUpdate(composerImpl, updateHook);
			ParamType layoutKey = NodeSetters.layoutKey;
			CursorUtil.setValue(composerImpl, layoutKey, materialize);
			Modifier.Companion companion = Modifier.Companion;
			// The weight of 1 with fill makes the text column take all the width the trailing
			// content and the chevron leave free.
			WeightModifier weight = new WeightModifier(1.0f, true);
			companion.getClass();
			ColumnPolicy columnPolicy = ColumnPolicies.create(ArrangementMath.defaultArrangement, AlignmentDefaults.centerEnd, composerImpl, 0);
			int hashCode2 = Long.hashCode(composerImpl.keyHash);
			SessionState scopeState2 = composerImpl.currentScope();
			Modifier materialize2 = CoroutineLauncher.materialize(composerImpl, weight);
			composerImpl.startNode();
			if (composerImpl.inserting) {
				composerImpl.createNode(nodeFactory);
			} else {
				composerImpl.useExistingNode();
			}
			CursorUtil.setValue(composerImpl, modifierKey, columnPolicy);
			CursorUtil.setValue(composerImpl, densityKey, scopeState2);
			NodeHelpers.applyKeyHash(hashCode2, composerImpl, intKey, composerImpl, updateHook);
			CursorUtil.setValue(composerImpl, layoutKey, materialize2);
			// The 1 limits each text to a single line. The title's change bits are passed on by
			// masking n with 14, and the subtitle's by shifting n right by 3 first.
			ClipUtils.renderText(str, null, ((Typography) composerImpl.consume(ResponsiveTheme.mediumStyle)).title, ((Boolean) annotate.getValue()).booleanValue() ? colorScheme.textPrimary : colorScheme.textSecondary, 1, 0, false, null, composerImpl, (n & 14) | 24576, 226);
			ClipUtils.renderText(str2, null, ((Typography) composerImpl.consume(ResponsiveTheme.mediumStyle)).subtitle, colorScheme.accent, 1, 0, false, null, composerImpl, ((n >> 3) & 14) | 24576, 226);
			composerImpl.endGroup(true);
			// Different group keys for the absent and present trailing content keep the slot
			// layout stable when the caller toggles it. Both branches share the single endGroup
			// that follows.
			if (suspendFunction2 == null) {
				composerImpl.startGroup(-939933607);
			} else {
				composerImpl.startGroup(-1138699096);
				suspendFunction2.invoke(composerImpl, (n >> 12) & 14);
			}
			composerImpl.endGroup(false);
			ModifierChain chevron = AppUi.chevronRightIcon;
			// The chevron is built once and then cached in the shared AppUi field, so every row
			// after the first reuses the same instance.
			if (chevron == null) {
				VectorBuilder vectorBuilder = new VectorBuilder("Rounded.ChevronRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
				int defaultAlpha = ColorDefaults.defaultAlpha;
				AppConstants.Companion.getClass();
				long tint = AppConstants.defaultTint;
				SolidBrush solidBrush = new SolidBrush(tint);
				GroupDefaults.Companion.getClass();
				CategoryHolder.Companion.getClass();
				PathBuilder pathBuilder = new PathBuilder(4);
				pathBuilder.moveTo(9.29f, 6.71f);
				pathBuilder.curveTo(-0.39f, 0.39f, -0.39f, 1.02f, 0, 1.41f);
				pathBuilder.lineTo(13.17f, 12.0f);
				pathBuilder.lineToRelative(-3.88f, 3.88f);
				pathBuilder.curveTo(-0.39f, 0.39f, -0.39f, 1.02f, 0, 1.41f);
				pathBuilder.curveTo(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0);
				pathBuilder.lineToRelative(4.59f, -4.59f);
				pathBuilder.curveTo(0.39f, -0.39f, 0.39f, -1.02f, 0, -1.41f);
				pathBuilder.lineTo(10.7f, 6.7f);
				pathBuilder.curveTo(-0.38f, -0.38f, -1.02f, -0.38f, -1.41f, 0.01f);
				pathBuilder.close();
				VectorBuilder.addPath(vectorBuilder, pathBuilder.nodes, solidBrush);
				chevron = vectorBuilder.build();
				AppUi.chevronRightIcon = chevron;
			}
			// primary2 is the unfaded primary colour, used while focused; otherwise the icon takes
			// the accent colour.
			long iconTint = ((Boolean) annotate.getValue()).booleanValue() ? primary2 : colorScheme.accent;
			IconRenderer.draw(chevron, null, MaterialDialogColors.size(companion, dimensions.inset), iconTint, composerImpl, 48);
			composerImpl.endGroup(true);
		} else {
			composerImpl.skipCurrentGroup();
		}
		SelectionState endRestartGroup = composerImpl.endRestartGroup();
		if (endRestartGroup != null) {
			endRestartGroup.delegate = new ScreenLambda(str, str2, action, modifier, suspendFunction2, i, 7);
		}
	}

	/**
	 * Draws a toggle row through ContentBox by passing it a keyed content lambda that carries the
	 * checked flag, the change callback, the enabled flag, the title, the colour scheme and the
	 * description.
	 */
	public static final void ToggleRow(String str, boolean z, SuspendFunction suspendFunction, String str2, boolean z2, Composer composer, int i, int i2) {
		ComposerImpl composerImpl;
		suspendFunction.getClass();
		composerImpl = (ComposerImpl) composer;
		composerImpl.startFunctionGroup(1677429680);
		int n = ((i & 6) == 0 ? (composerImpl.changedValue(str) ? 4 : 2) | i : i) | (composerImpl.changedBoolean(z) ? 32 : 16) | (composerImpl.changedRef(suspendFunction) ? 256 : 128);
		// Bits 8 and 16 of the defaults mask mark an omitted description and an omitted enabled
		// flag. Those resolve to null and true inside the body.
		int descriptionDefault = i2 & 8;
		String str3;
		if (descriptionDefault != 0) {
			n |= 3072;
			str3 = str2;
		} else if ((i & 3072) == 0) {
			str3 = str2;
			n |= (composerImpl.changedValue(str2) ? 2048 : 1024);
		} else {
			str3 = str2;
		}
		int enabledDefault = i2 & 16;
		if (enabledDefault != 0) {
			n |= 24576;
		} else {
			n |= (composerImpl.changedBoolean(z2) ? 16384 : 8192);
		}
		boolean enabled = true;
		if (composerImpl.shouldExecute(n & 1, (n & 9363) != 9362)) {
			if (descriptionDefault != 0) {
				str3 = null;
			}
			if (enabledDefault == 0) {
				enabled = z2;
			}
			OpaqueKey opaqueKey = ComposeTheme.themeKey;
			ColorScheme colorScheme = (ColorScheme) composerImpl.consume(ResponsiveTheme.largeStyle);
			ContentBox(null, ComposeUtilsKt.rememberKeyedState(-2086967722, new ToggleChipContent(z, suspendFunction, enabled, str, colorScheme, str3), composerImpl), composerImpl, 48);
			// Writing the resolved flag back into z2 makes the restart delegate capture the value
			// that was actually used, not the caller's possibly defaulted argument.
			z2 = enabled;
		} else {
			composerImpl.skipCurrentGroup();
		}
		SelectionState endRestartGroup = composerImpl.endRestartGroup();
		if (endRestartGroup != null) {
			endRestartGroup.delegate = new ToggleRowUpdate(str, z, suspendFunction, str3, z2, i, i2);
		}
	}

	/**
	 * Remembers a state holder and an enter action built on it. It then provides a view-action
	 * scope and a state-holder scope as composition locals around the content, so that descendants
	 * can read both.
	 */
	public static final void ThemedScaffold(Modifier modifier, ComposableLambda3 composableLambda3, Composer composer, int i) {
		ComposerImpl composerImpl;
		composerImpl = (ComposerImpl) composer;
		composerImpl.startFunctionGroup(790527681);
		int n;
		if ((i & 6) == 0) {
			n = (composerImpl.changedValue(modifier) ? 4 : 2) | i;
		} else {
			n = i;
		}
		if ((i & 48) == 0) {
			n |= composerImpl.changedRef(composableLambda3) ? 32 : 16;
		}
		if (composerImpl.shouldExecute(n & 1, (n & 19) != 18)) {
			OpaqueKey opaqueKey = ComposeTheme.themeKey;
			Object rememberedValue = composerImpl.rememberedValue();
			Composer.Companion.getClass();
			CachedLambda cachedLambda = ComposeSentinels.empty;
			// The holder and the enter action are created only on first composition. The enter
			// action captures the holder, so both have to persist together.
			if (rememberedValue == cachedLambda) {
				Variant variant = Variant.VARIANT_21;
				MutableStateHolder holderState = new MutableStateHolder(null, variant);
				composerImpl.updateRememberedValue(holderState);
				rememberedValue = holderState;
			}
			FavoriteStateFlow flow = (FavoriteStateFlow) rememberedValue;
			Object rememberedValue2 = composerImpl.rememberedValue();
			if (rememberedValue2 == cachedLambda) {
				rememberedValue2 = new FlagLambda(flow, 10);
				composerImpl.updateRememberedValue(rememberedValue2);
			}
			Action onEnter = (Action) rememberedValue2;
			ScopeToken scopeToken = ThemeDefaults.scopeKey;
			StateHolderScope holder = ButtonComposables.rememberStateHolderScope(AnimationSpecs.defaultEvents, composerImpl, 6);
			ViewActionScope scope = ComposeUtilsKt.rememberViewObserver(onEnter, composerImpl, 2);
			// Both locals are provided in one call. AdaptiveContainer checks for exactly these
			// two.
			UiHelpers.composeProviders(new ProvidedValue[]{LocalProviders.viewActionLocal.provides(scope), LocalProviders.stateHolderLocal.provides(holder)}, ComposeUtilsKt.rememberKeyedState(1070596993, new ScreenLambda(modifier, flow, composableLambda3, holder, onEnter), composerImpl), composerImpl, 56);
		} else {
			composerImpl.skipCurrentGroup();
		}
		SelectionState endRestartGroup = composerImpl.endRestartGroup();
		if (endRestartGroup != null) {
			endRestartGroup.delegate = new DispatchLambda2(modifier, composableLambda3, i, 4);
		}
	}

	/**
	 * Chooses a wrapper from the composition locals already present. With both locals it draws a
	 * plain box; with only the state holder it uses renderTopBar; with only the view action it
	 * uses renderFallback; with neither it uses ThemedScaffold. ThemedScaffold provides both
	 * locals, so an AdaptiveContainer composed inside it takes the first branch.
	 */
	public static final void AdaptiveContainer(Modifier modifier, ComposableLambda3 composableLambda3, Composer composer, int i) {
		ComposerImpl composerImpl;
		composerImpl = (ComposerImpl) composer;
		composerImpl.startFunctionGroup(155925518);
		int n;
		if ((i & 6) == 0) {
			n = (composerImpl.changedValue(modifier) ? 4 : 2) | i;
		} else {
			n = i;
		}
		if ((i & 48) == 0) {
			n |= composerImpl.changedRef(composableLambda3) ? 32 : 16;
		}
		if (composerImpl.shouldExecute(n & 1, (n & 19) != 18)) {
			OpaqueKey opaqueKey = ComposeTheme.themeKey;
			boolean z = composerImpl.consume(LocalProviders.stateHolderLocal) != null;
			boolean z2 = composerImpl.consume(LocalProviders.viewActionLocal) != null;
			if (z && z2) {
				composerImpl.startGroup(-1977187922);
				TimeCalculator.Companion.getClass();
				MeasurePolicy require = ComposeDefaults.lookupOrCreate(AlignmentDefaults.topStart, true);
				int hashCode = Long.hashCode(composerImpl.keyHash);
				SessionState scopeState = composerImpl.currentScope();
				Modifier materialize = CoroutineLauncher.materialize(composerImpl, modifier);
				ComposeNodes.Companion.getClass();
				SessionDefaults nodeFactory = NodeSetters.nodeFactory;
				composerImpl.startNode();
				if (composerImpl.inserting) {
					composerImpl.createNode(nodeFactory);
				} else {
					composerImpl.useExistingNode();
				}
				CursorUtil.setValue(composerImpl, NodeSetters.modifierKey, require);
				CursorUtil.setValue(composerImpl, NodeSetters.densityKey, scopeState);
				CursorUtil.setValue(composerImpl, NodeSetters.intKey, Integer.valueOf(hashCode));
				CursorUtil.invokeUpdate(composerImpl, NodeSetters.updateHook);
				CursorUtil.setValue(composerImpl, NodeSetters.layoutKey, materialize);
				// Shifting n right by 3 and masking with 14 passes the content lambda's change
				// bits on in the first parameter position.
				composableLambda3.invoke(composerImpl, (n >> 3) & 14);
				composerImpl.endGroup(true);
				composerImpl.endGroup(false);
			} else if (z) {
				composerImpl.startGroup(-1976997706);
				ComposeUtilsKt.renderTopBar(modifier, composableLambda3, composerImpl, n & 126);
				composerImpl.endGroup(false);
			} else if (z2) {
				composerImpl.startGroup(-1976846922);
				ThemeDefaults.renderFallback(modifier, composableLambda3, composerImpl, n & 126);
				composerImpl.endGroup(false);
			} else {
				composerImpl.startGroup(-1976716505);
				ThemedScaffold(modifier, composableLambda3, composerImpl, n & 126);
				composerImpl.endGroup(false);
			}
		} else {
			composerImpl.skipCurrentGroup();
		}
		SelectionState endRestartGroup = composerImpl.endRestartGroup();
		if (endRestartGroup != null) {
			endRestartGroup.delegate = new DispatchLambda2(modifier, composableLambda3, i, 3);
		}
	}

	/**
	 * Encodes the string as a QR code, remembering the matrix until the text changes, and draws it
	 * clipped to 12-unit rounded corners on the background colour at size f. If encoding fails,
	 * nothing is drawn.
	 */
	public static final void QrCodeImage(String str, Modifier modifier, float f, Composer composer, int i) {
		str.getClass();
		ComposerImpl composerImpl = (ComposerImpl) composer;
		composerImpl.startFunctionGroup(981579108);
		int n = i | (composerImpl.changedValue(str) ? 4 : 2) | 48 | (composerImpl.changedFloat(f) ? 256 : 128);
		if (composerImpl.shouldExecute(n & 1, (n & 147) != 146)) {
			modifier = Modifier.Companion;
			OpaqueKey opaqueKey = ComposeTheme.themeKey;
			// A field value of 4 means the composer saw the string change, which forces a new
			// encoding even though a matrix is already remembered.
			boolean changed = (n & 14) == 4;
			Object rememberedValue = composerImpl.rememberedValue();
			CachedLambda cachedLambda = ComposeSentinels.empty;
			boolean recompute = changed;
			if (!recompute) {
				Composer.Companion.getClass();
				recompute = rememberedValue == cachedLambda;
			}
			if (recompute) {
				Object qrCodeState;
				try {
					OpenHashMap openHashMap = new OpenHashMap();
					// Error correction level M with a zero quiet-zone margin. Any padding around
					// the code therefore comes from the layout, not from the matrix.
					openHashMap.put(EncodeHint.ERROR_CORRECTION, ErrorCorrectionLevel.M);
					openHashMap.put(EncodeHint.MARGIN, 0);
					// UTF-8 is only requested when the text leaves the ASCII range
					for (int i3 = 0; i3 < str.length(); i3++) {
						if (str.charAt(i3) > 127) {
							openHashMap.put(EncodeHint.CHARACTER_SET, "UTF-8");
							break;
						}
					}
					OpenHashMap snapshot = openHashMap.snapshot();
					// Requesting width and height 0 lets the writer return the matrix at its own
					// minimum size rather than a scaled bitmap.
					BitMatrix encode = new QRCodeWriter().encode(str, BarcodeType.QR_CODE, 0, 0, snapshot);
					int i4 = encode.size;
					boolean[] zArr = new boolean[i4 * i4];
					for (int i5 = 0; i5 < i4; i5++) {
						for (int i6 = 0; i6 < i4; i6++) {
							// Copies the matrix in row-major order, with index y * size + x. In a
							// 21×21 code, cell x = 3, y = 2 lands at 2 * 21 + 3 = 45.
							zArr[(i5 * i4) + i6] = encode.get(i6, i5);
						}
					}
					qrCodeState = new QrMatrix(i4, zArr);
				} catch (Throwable th) {
					qrCodeState = new Failure2(th);
				}
				rememberedValue = (QrMatrix) (qrCodeState instanceof Failure2 ? null : qrCodeState);
				composerImpl.updateRememberedValue(rememberedValue);
			}
			QrMatrix matrix = (QrMatrix) rememberedValue;
			// A null matrix ends the restart group here and returns early, so no layout node is
			// emitted for an unencodable string.
			if (matrix == null) {
				SelectionState endRestartGroup = composerImpl.endRestartGroup();
				if (endRestartGroup != null) {
					endRestartGroup.delegate = new ContentLambda(str, modifier, f, i, 0);
				}
				return;
			}
			Modifier clipped = AnimationSpecs.clipTo(MaterialDialogColors.size(modifier, f), ValueConverter.toValues(12.0f));
			AppConstants.Companion.getClass();
			Modifier background = AppUi.withBackgroundColor(AppConstants.backgroundColor, clipped);
			TimeCalculator.Companion.getClass();
			MeasurePolicy require = ComposeDefaults.lookupOrCreate(AlignmentDefaults.topStart, false);
			OpaqueKey opaqueKey2 = ComposeTheme.themeKey;
			int hashCode = Long.hashCode(composerImpl.keyHash);
			SessionState scopeState = composerImpl.currentScope();
			Modifier materialize = CoroutineLauncher.materialize(composerImpl, background);
			ComposeNodes.Companion.getClass();
			SessionDefaults nodeFactory = NodeSetters.nodeFactory;
			composerImpl.startNode();
			if (composerImpl.inserting) {
				composerImpl.createNode(nodeFactory);
			} else {
				composerImpl.useExistingNode();
			}
			CursorUtil.setValue(composerImpl, NodeSetters.modifierKey, require);
			CursorUtil.setValue(composerImpl, NodeSetters.densityKey, scopeState);
			CursorUtil.setValue(composerImpl, NodeSetters.intKey, Integer.valueOf(hashCode));
			CursorUtil.invokeUpdate(composerImpl, NodeSetters.updateHook);
			CursorUtil.setValue(composerImpl, NodeSetters.layoutKey, materialize);
			Modifier annotate = MaterialDialogColors.size(Modifier.Companion, f);
			// The drawing lambda is rebuilt only when the matrix object changes or the slot is
			// empty.
			boolean disabled2 = composerImpl.changedRef(matrix);
			Object rememberedValue3 = composerImpl.rememberedValue();
			boolean recreate = disabled2;
			if (!recreate) {
				Composer.Companion.getClass();
				recreate = rememberedValue3 == cachedLambda;
			}
			if (recreate) {
				rememberedValue3 = new QrCodeLambda(8, matrix);
				composerImpl.updateRememberedValue(rememberedValue3);
			}
			CoroutineUtils.clickableBox(annotate, (SuspendFunction) rememberedValue3, composerImpl, 0);
			composerImpl.endGroup(true);
		} else {
			composerImpl.skipCurrentGroup();
		}
		SelectionState endRestartGroup2 = composerImpl.endRestartGroup();
		if (endRestartGroup2 != null) {
			Action updateScope = new ContentLambda(str, modifier, f, i, 1);
			endRestartGroup2.delegate = updateScope;
		}
	}

	/**
	 * Adds a value under a key in the multi-value map. A missing key stores the value directly. A
	 * second, different value turns the entry into a ValueSet holding both, and later values join
	 * that set. Adding the same object again leaves the entry as it is.
	 */
	public static final void addEntry(ValueMap map, Object key, Object value) {
		// A negative result means the key is absent, and its bitwise complement is the free index.
		// For example, -5 gives index 4.
		int slot = map.findInsertSlot(key);
		boolean absent = slot < 0;
		Object stored;
		if (absent) {
			stored = null;
		} else {
			stored = map.values[slot];
		}
		if (stored != null) {
			if (stored instanceof ValueSet) {
				((ValueSet) stored).add(value);
				value = stored;
			} else if (stored != value) {
				ValueSet set = new ValueSet();
				set.add(stored);
				set.add(value);
				value = set;
			} else {
				value = stored;
			}
		}
		if (absent) {
			int index = ~slot;
			map.keys[index] = key;
			map.values[index] = value;
			return;
		}
		map.values[slot] = value;
	}

	/**
	 * Appends one element the way a join would: the transform's result when a transform is given,
	 * otherwise the element itself when it is null or a CharSequence, a Character as a single
	 * char, and anything else through toString().
	 */
	public static void appendElement(StringBuilder builder, Object element, SuspendFunction transform) throws IOException {
		if (transform != null) {
			((Appendable) builder).append((CharSequence) transform.invoke(element));
			return;
		}
		if (element == null || element instanceof CharSequence) {
			((Appendable) builder).append((CharSequence) element);
			return;
		}
		if (element instanceof Character) {
			((Appendable) builder).append(((Character) element).charValue());
			return;
		}
		((Appendable) builder).append((CharSequence) element.toString());
	}

	/**
	 * Attaches the saved-state controller tagged on the view model to the registry and the
	 * lifecycle, at most once. The tag lookup returns null when the view model has no controller,
	 * and an attached controller is left alone.
	 */
	public static final void attachHandleController(StoredViewModel viewModel, StateRegistry registry, LifecycleSource lifecycle) {
		registry.getClass();
		lifecycle.getClass();
		HandleController controller = (HandleController) viewModel.getTagged("androidx.lifecycle.savedstate.vm.tag");
		if (controller != null && !controller.attached) {
			controller.attach(registry, lifecycle);
			LifecycleStage stage = ((LifecycleImpl) lifecycle).currentState;
			// For a stage other than INITIALIZED that compares below STARTED, restoring is
			// deferred to an observer. Any other stage schedules the restore immediately.
			if (stage != LifecycleStage.INITIALIZED && stage.compareTo(LifecycleStage.STARTED) < 0) {
				lifecycle.addObserver(new RecreateObserver(lifecycle, registry, 1));
				return;
			}
			registry.scheduleRestore();
		}
	}

	/**
	 * Suspends the caller until the callback resumes the cancellable continuation. The handler is
	 * registered for cancellation before the callback is set, so a cancel arriving early still
	 * reaches the client.
	 */
	public static final Object awaitFlowValue(HttpClient httpClient, SelectedObservable selectedObservable, ContinuationBase continuationBase) {
		IntegralCache integralCache = new IntegralCache(1, SerializationUtil.intercepted(continuationBase));
		integralCache.initCancellability();
		FlowAwaitHandler handler = new FlowAwaitHandler(httpClient, selectedObservable);
		integralCache.invokeOnCancellation(new CancelHandler(httpClient, handler));
		handler.setCallback(new ResumeCallback(integralCache, 1));
		return integralCache.getResult();
	}

	/**
	 * Accepts only 0 through 255, since any other value leaves bits after shifting right by 8. For
	 * example, 200 passes and becomes the byte -56, while 256 and -1 fail the check.
	 */
	public static byte toByteChecked(long j) {
		AppLogger.checkArgument((j >> 8) == 0, "out of range: %s", j);
		return (byte) j;
	}

	/**
	 * Keeps a state object that a launched effect fills from the flow source. The collector lambda
	 * is rebuilt when the source or the context changes; the state is created once with the
	 * initial value; and the producer lambda is rebuilt when the collector changes.
	 */
	public static final FavoriteStateFlow rememberObservedState(FlowSource flowSource, Object initialValue, Composer composer, int i, int i2) {
		OpaqueKey opaqueKey = ComposeTheme.themeKey;
		ComposerImpl composerImpl = (ComposerImpl) composer;
		EmptyContext context = EmptyContext.INSTANCE;
		boolean changed = composerImpl.changedRef(context) | composerImpl.changedRef(flowSource);
		Object rememberedValue = composerImpl.rememberedValue();
		CachedLambda cachedLambda = ComposeSentinels.empty;
		boolean recreate = changed;
		if (!recreate) {
			Composer.Companion.getClass();
			recreate = rememberedValue == cachedLambda;
		}
		if (recreate) {
			rememberedValue = new CollectLambda(context, flowSource, null, 26);
			composerImpl.updateRememberedValue(rememberedValue);
		}
		SuspendFunction2 collector = (SuspendFunction2) rememberedValue;
		Object rememberedValue2 = composerImpl.rememberedValue();
		Composer.Companion.getClass();
		if (rememberedValue2 == cachedLambda) {
			rememberedValue2 = ResultKt.stateOf(initialValue);
			composerImpl.updateRememberedValue(rememberedValue2);
		}
		FavoriteStateFlow state = (FavoriteStateFlow) rememberedValue2;
		boolean changedCollector = composerImpl.changedRef(collector);
		Object rememberedValue3 = composerImpl.rememberedValue();
		if (changedCollector || rememberedValue3 == cachedLambda) {
			rememberedValue3 = new ProduceStateLambda(collector, state, null, 2);
			composerImpl.updateRememberedValue(rememberedValue3);
		}
		// The effect is keyed on the source and the context, so a new source restarts collection
		// into the same state object.
		ButtonComposables.launchEffect(flowSource, context, (SuspendFunction2) rememberedValue3, composerImpl);
		return state;
	}

	public static final FavoriteStateFlow rememberValueState(StateFlow stateFlow, Composer composer) {
		OpaqueKey opaqueKey = ComposeTheme.themeKey;
		// Seeds the state with the flow's current value, so the first frame shows real data
		// instead of a placeholder.
		return rememberObservedState(stateFlow, stateFlow.flow.getValue(), composer, 0, 0);
	}

	public static ValueMap createEmptyMap() {
		long[] jArr = EmptyArrays.emptyLongs;
		return new ValueMap();
	}

	/**
	 * Looks for the value with a null check when it is null and with equals otherwise, and returns
	 * true on the first match. hasNext is read from the wrapper's inner iterator, while next goes
	 * through the wrapper.
	 */
	public static boolean containsElement(IterableWrapper iterableWrapper, Object obj) {
		Iterator iterator2 = iterableWrapper.iterator;
		if (obj == null) {
			while (iterator2.hasNext()) {
				if (iterableWrapper.next() == null) {
					return true;
				}
			}
		} else {
			while (iterator2.hasNext()) {
				if (obj.equals(iterableWrapper.next())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Prepares and steps the statement once. The statement is closed in every case: with the
	 * thrown cause on failure, before that cause is rethrown, and with null on success.
	 */
	public static final void executeStatement(DatabaseConnection databaseConnection, String str) {
		databaseConnection.getClass();
		SqliteStatement sqliteStatement = databaseConnection.prepareStatement(str);
		try {
			sqliteStatement.step();
		} catch (Throwable th) {
			try {
				throw th;
			} finally {
				CoroutineUtils.closeWithCause(sqliteStatement, th);
			}
		}
		CoroutineUtils.closeWithCause(sqliteStatement, null);
	}

	/**
	 * Returns the first non-blank entry of the recognizer's "results_recognition" list, trimmed.
	 * It returns null when the bundle or the list is missing or when every entry is blank. A null
	 * entry in the list fails at getClass().
	 */
	public static final String getTopRecognitionResult(Bundle bundle) {
		String str = null;
		if (bundle != null) {
			ArrayList<String> stringArrayList = bundle.getStringArrayList("results_recognition");
			if (stringArrayList != null) {
				Iterator<String> iterator = stringArrayList.iterator();
				if (iterator.hasNext()) {
					String next = iterator.next();
					while (true) {
						next.getClass();
						if (true ^ StringUtils.isBlank(next)) {
							str = next;
							break;
						} else if (!iterator.hasNext()) {
							break;
						} else {
							next = iterator.next();
						}
					}
				}
				if (str != null) {
					return StringUtils.trimmed(str).toString();
				}
			}
		}
		return null;
	}

	/**
	 * Starts the coroutine right away in DEFAULT mode, in the scope's context combined with the
	 * empty context, and returns the handle of the deferred.
	 */
	public static DeferredResult createStateFlow(CoroutineScope coroutineScope, SuspendFunction2 suspendFunction2) {
		CoroutineContext context = ButtonComposables.combineWithEmpty(coroutineScope, EmptyContext.INSTANCE);
		CoroutineDeferred deferred = new CoroutineDeferred(context);
		deferred.start(StartMode.DEFAULT, deferred, suspendFunction2);
		return deferred.handle;
	}

	/**
	 * Measures the bounds of text from i to i2. When a metric-affecting span changes inside the
	 * range, each span run is measured with a paint updated by its spans. The widths are added up,
	 * and the top and bottom of the result extend to the largest extent of any run.
	 */
	public static final Rect measureTextBounds(TextPaint textPaint, CharSequence charSequence, int i, int i2) {
		MetricAffectingSpan[] metricAffectingSpanArr;
		if (charSequence instanceof Spanned) {
			Spanned spanned = (Spanned) charSequence;
			// Searching from i - 1 detects a span transition that falls exactly at i. A result
			// equal to i2 means no span boundary lies inside, and the single measurement below
			// applies.
			if (spanned.nextSpanTransition(i - 1, i2, MetricAffectingSpan.class) != i2) {
				Rect rect = new Rect();
				Rect tempRect = new Rect();
				TextPaint tempPaint = new TextPaint();
				int i3 = i;
				while (i3 < i2) {
					int nextSpanTransition = spanned.nextSpanTransition(i3, i2, MetricAffectingSpan.class);
					metricAffectingSpanArr = (MetricAffectingSpan[]) spanned.getSpans(i3, nextSpanTransition, MetricAffectingSpan.class);
					tempPaint.set(textPaint);
					for (MetricAffectingSpan metricAffectingSpan : metricAffectingSpanArr) {
						// Zero-length spans are skipped because they cover no characters in the
						// run.
						if (spanned.getSpanStart(metricAffectingSpan) != spanned.getSpanEnd(metricAffectingSpan)) {
							metricAffectingSpan.updateMeasureState(tempPaint);
						}
					}
					if (Build.VERSION.SDK_INT >= 29) {
						TextBoundsHelper.measureBounds(tempPaint, charSequence, i3, nextSpanTransition, tempRect);
					} else {
						tempPaint.getTextBounds(charSequence.toString(), i3, nextSpanTransition, tempRect);
					}
					// The runs are laid end to end, so widths add. For example, runs 30 and 45
					// wide give right = 75, with left staying 0.
					rect.right = tempRect.width() + rect.right;
					// top starts at 0 and bottom at 0, so the result always includes the baseline
					// row even when every run lies entirely above or below it.
					rect.top = Math.min(rect.top, tempRect.top);
					rect.bottom = Math.max(rect.bottom, tempRect.bottom);
					i3 = nextSpanTransition;
				}
				return rect;
			}
		}
		Rect rect2 = new Rect();
		if (Build.VERSION.SDK_INT >= 29) {
			TextBoundsHelper.measureBounds(textPaint, charSequence, i, i2, rect2);
		} else {
			textPaint.getTextBounds(charSequence.toString(), i, i2, rect2);
		}
		return rect2;
	}

	/**
	 * Writes whole bytes of j as two hex characters each, starting at bArr[i]. Bytes run from
	 * position i2 to position i3 - 1, counting from the most significant byte as 0. For example,
	 * i2 = 0 and i3 = 8 writes all 16 digits, while i2 = 6 and i3 = 8 writes only the low two
	 * bytes as 4 characters.
	 */
	public static final void writeHexDigits(long j, byte[] bArr, int i, int i2, int i3) {
		int i4 = 7 - i2;
		int i5 = 8 - i3;
		// Nothing is written when the range is empty, that is when i3 is not greater than i2.
		if (i5 <= i4) {
			while (true) {
				// i4 << 3 turns a byte position into a bit shift. Each table entry holds the first
				// character in its high byte and the second in its low byte.
				int hexDigitPair = HexTable.digitPairs[(int) (0xFF & (j >> (i4 << 3)))];
				int i6 = i + 1;
				bArr[i] = (byte) (hexDigitPair >> 8);
				i += 2;
				bArr[i6] = (byte) hexDigitPair;
				if (i4 != i5) {
					i4--;
				} else {
					return;
				}
			}
		}
	}

}
