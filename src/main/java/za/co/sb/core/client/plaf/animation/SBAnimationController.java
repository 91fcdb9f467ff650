package za.co.sb.core.client.plaf.animation;

import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;

public class SBAnimationController {

	private Thread animationThread;
	private JComponent component = null;
	private Date previousTime = new Date();
	private double angle;
	
	private static final Logger log = Logger
			.getLogger(SBAnimationController.class.getName());
		
	public SBAnimationController(){
		this(42, 0.1f);
	}
	
	@SuppressWarnings("static-access")
	public SBAnimationController(final int delay, final float increment){
		this.animationThread = new Thread(new Runnable(){
			public void run(){
				try {
					// The loop runs only while a component is installed, so installUI must come
					// before start or the thread ends at once.
					while (component != null){
						Date now = new Date();
						long elapsedTime = now.getTime() - previousTime.getTime();
						previousTime = now;						
						// Scaled by elapsed time so speed ignores tick jitter: with increment 0.1,
						// an 84 ms gap adds 0.2.
						double angle = (double) (increment * elapsedTime / 42.0f);
						SBAnimationController.this.angle += angle;						
						component.repaint();
						animationThread.sleep(delay);
					}
				} catch (Exception e) {										
					log.logp(Level.WARNING, SBAnimationController.class.getName(), "SBAnimationController(final int, final float)", "Exception", e);
				}
			}
		});
		// Daemon, so it never keeps the JVM alive.
		this.animationThread.setDaemon(true);		
	}
	
	public void start(){
		if (!this.animationThread.isAlive()){
			this.animationThread.start();
		}
	}
	
	public void stop(){
		if (this.animationThread.isAlive()){
			this.animationThread.interrupt();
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
