// Stand-in for RecordWaveView of the RecordWave library (jaygoo.widget.rwv), which no registry
// serves. Written from this app's calls (ActiveDetailActivity): a recording wave drawn on a
// SurfaceView by a drawing thread while the animation runs.
package jaygoo.widget.rwv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Between {@link #startAnim()} and {@link #stopAnim()} a thread draws three moving sine waves
 * on white, about 60 times a second, as long as the surface exists; stopping leaves a flat line.
 * {@link #onPause()} (to be called from the activity's onPause) stops the animation;
 * {@link #onResume()} lets it be started again.
 */
public class RecordWaveView extends SurfaceView implements SurfaceHolder.Callback {

    private static final long FRAME_MILLIS = 16;
    private static final int[] WAVE_COLORS = {
            Color.parseColor("#3F9BFF"), Color.parseColor("#8CC4FF"), Color.parseColor("#C9E3FF")};

    private final Object lock = new Object();
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean surfaceReady;
    private boolean paused;
    private volatile boolean running;
    private Thread drawThread;
    private float phase;

    public RecordWaveView(Context context) {
        this(context, null);
    }

    public RecordWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f,
                context.getResources().getDisplayMetrics()));
        getHolder().addCallback(this);
    }

    /** Starts drawing the moving wave. */
    public void startAnim() {
        synchronized (lock) {
            if (running || paused) {
                return;
            }
            running = true;
            drawThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    drawLoop();
                }
            }, "RecordWaveView");
            drawThread.start();
        }
    }

    /** Stops the wave and leaves a flat line. */
    public void stopAnim() {
        Thread thread;
        synchronized (lock) {
            if (!running) {
                return;
            }
            running = false;
            thread = drawThread;
            drawThread = null;
            lock.notifyAll();
        }
        if (thread != null && thread != Thread.currentThread()) {
            thread.interrupt();
            try {
                thread.join(500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        drawFrame(0);
    }

    public boolean isRunning() {
        return running;
    }

    public void onResume() {
        synchronized (lock) {
            paused = false;
        }
    }

    public void onPause() {
        synchronized (lock) {
            paused = true;
        }
        stopAnim();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        synchronized (lock) {
            surfaceReady = true;
            lock.notifyAll();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        synchronized (lock) {
            surfaceReady = false;
        }
    }

    private void drawLoop() {
        while (running) {
            synchronized (lock) {
                // Waits for the surface; the canvas is only locked while it exists.
                while (running && !surfaceReady) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
            if (!running) {
                return;
            }
            phase += 0.25f;
            drawFrame(1);
            try {
                Thread.sleep(FRAME_MILLIS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Draws the waves at the current phase; amplitude 0 draws a flat line. */
    private void drawFrame(float amplitude) {
        synchronized (lock) {
            if (!surfaceReady) {
                return;
            }
            SurfaceHolder holder = getHolder();
            Canvas canvas = holder.lockCanvas();
            if (canvas == null) {
                return;
            }
            try {
                canvas.drawColor(Color.WHITE);
                int width = canvas.getWidth();
                float centerY = canvas.getHeight() / 2f;
                float maxAmplitude = canvas.getHeight() / 2.5f * amplitude;
                for (int w = 0; w < WAVE_COLORS.length; w++) {
                    wavePaint.setColor(WAVE_COLORS[w]);
                    float waveAmplitude = maxAmplitude * (1f - w * 0.3f);
                    path.reset();
                    for (int x = 0; x <= width; x += 4) {
                        float t = width == 0 ? 0 : x / (float) width;
                        // Damped at both ends so the waves meet the line at the edges.
                        float envelope = (float) Math.sin(Math.PI * t);
                        float y = centerY + waveAmplitude * envelope
                                * (float) Math.sin(2 * Math.PI * 2 * t - phase - w * 0.8f);
                        if (x == 0) {
                            path.moveTo(x, y);
                        } else {
                            path.lineTo(x, y);
                        }
                    }
                    canvas.drawPath(path, wavePaint);
                }
            } finally {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }
}
