package unnamed;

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

public abstract class NetworkCalls {

	/**
	 * i must be a valid index into str, or charAt throws before the intended message is built.
	 */
	public static final void throwUnexpectedChar(String str, int i, String str2) {
		throw new IllegalArgumentException("Expected " + str2 + " at index " + i + ", but was '" + str.charAt(i) + "'");
	}

	/**
	 * Removes every remaining element behind the iterator; the iterator must support remove.
	 */
	public static void removeAll(Iterator<?> it) {
		it.getClass();
		while (it.hasNext()) {
			it.next();
			it.remove();
		}
	}

	public static final long currentThreadId() {
		return Thread.currentThread().getId();
	}

}
