package za.co.sb.core.client.plaf.animation;

import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;

public class SBAnimationController {

	private Thread animationThread;
	private final Runnable animation;
	private volatile JComponent component = null;
	private Date previousTime = new Date();
	private double angle;
	
	private static final Logger log = Logger
			.getLogger(SBAnimationController.class.getName());
		
	public SBAnimationController(){
		this(42, 0.1f);
	}
	
	@SuppressWarnings("static-access")
	public SBAnimationController(final int delay, final float increment){
		this.animation = new Runnable(){
			public void run(){
				try {
					// The loop runs only while a component is installed, so installUI must come
					// before start or the thread ends at once. The component is read once per tick,
					// as uninstallUI may clear it at any time.
					JComponent comp;
					while ((comp = component) != null){
						Date now = new Date();
						long elapsedTime = now.getTime() - previousTime.getTime();
						previousTime = now;						
						// Scaled by elapsed time so speed ignores tick jitter: with increment 0.1,
						// an 84 ms gap adds 0.2.
						angle += increment * elapsedTime / 42.0f;						
						comp.repaint();
						animationThread.sleep(delay);
					}
				} catch (Exception e) {										
					log.logp(Level.WARNING, SBAnimationController.class.getName(), "SBAnimationController(final int, final float)", "Exception", e);
				}
			}
		};
		this.animationThread = newAnimationThread();
	}
	
	private Thread newAnimationThread(){
		Thread thread = new Thread(this.animation);
		// Daemon, so it never keeps the JVM alive.
		thread.setDaemon(true);
		return thread;
	}
	
	public void start(){
		if (!this.animationThread.isAlive()){
			// A thread runs only once, so one whose loop has ended is replaced.
			if (this.animationThread.getState() == Thread.State.TERMINATED){
				this.animationThread = newAnimationThread();
			}
			// Time is counted from the start, not from construction or the last stop.
			this.previousTime = new Date();
			this.animationThread.start();
		}
	}
	
	public void stop(){
		if (this.animationThread.isAlive()){
			this.animationThread.interrupt();
			// The interrupted thread ends on its own; a new one is ready for the next start.
			this.animationThread = newAnimationThread();
		}
	}
	
	public void installUI(final JComponent comp){
		this.component = comp;
	}
	
	public void uninstallUI(final JComponent comp){
		this.component = null;
	}
	
	public double getAngle(){
		
		return this.angle;
	}
	
			
}
