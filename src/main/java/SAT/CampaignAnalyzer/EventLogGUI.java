package SAT.CampaignAnalyzer;

import SAT.Utility.CustomDateTime;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * The event log window: the status of a player's scenario and the events
 * of its logs in order.
 */
public class EventLogGUI extends JDialog {

	/**
	 * The column order must match the order of the values in each row array built in init.
	 */
	private static final String[] COLUMNS = {"Log", "Real Time", "Game Time", "Type", "Subtype", "Name", "Cash"};

	private JFrame _frame = null;
	private PlayerStatus _status = null;

	/**
	 * @param frame the frame the window is shown over
	 * @param owner not used; the player passes null
	 * @param status the status of the player's scenario
	 */
	public EventLogGUI(JFrame frame, Object owner, PlayerStatus status) {
		// Modal, so showDialog blocks its caller until the window is closed.
		super(frame, "Event Log", true);
		_frame = frame;
		_status = status;
		init();
	}

	private void init() {
		// Zero rows means any number of rows; each addInfo call fills one row of the two columns.
		JPanel info = new JPanel(new GridLayout(0, 2));
		addInfo(info, "Player:", _status.getName());
		addInfo(info, "Campaign:", _status.getCampaignName());
		addInfo(info, "Scenario:", _status.getSDFName());
		addInfo(info, "Status:", _status.getStatus());
		addInfo(info, "Status Cash:", _status.getStatusCash().toString());
		addInfo(info, "Current Cash:", _status.getCurrentCash().toString());
		addInfo(info, "Started:", _status.getRealTimeStarted());
		addInfo(info, "Ended:", _status.getRealTimeEnded());
		addInfo(info, "Days Played:", _status.getDaysPlayed().toString());
		info.setBorder(BorderFactory.createTitledBorder("Status"));

		// one row an event, in the order of the logs
		Object[][] rows = new Object[_status.logEventsSize()][];
		// The array is sized by logEventsSize, so row counts up to that size as the iterator gives
		// the events.
		int row = 0;
		for (Iterator iter = _status.logEventsIterator(); iter.hasNext(); ) {
			LogEvent event = (LogEvent) iter.next();
			// The first cell is the number of the log the event came from. A real time that can't
			// be read as yyyyMMddHHmmss is shown as it is. An event without cash has a null cash,
			// shown as an empty cell.
			rows[row++] = new Object[] {new Integer(event.getIndex()),
					CustomDateTime.convertToDisplay(event.getDTimeReal()),
					event.getDTimeGame(), event.getEventType(), event.getEventSubType(),
					event.getEventName(), event.getEventCash()};
		}
		JTable table = new JTable(rows, COLUMNS);
		// A disabled table can't be edited or selected; the events are only shown.
		table.setEnabled(false);
		JScrollPane scrollpane = new JScrollPane(table);
		scrollpane.setPreferredSize(new Dimension(800, 250));
		scrollpane.setBorder(BorderFactory.createTitledBorder("Events"));

		JButton closebutton = new JButton("Close");
		closebutton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Closing by the button does the same as closing the window, which is set to
				// dispose.
				setVisible(false);
				dispose();
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(closebutton);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(info, BorderLayout.NORTH);
		getContentPane().add(scrollpane, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		pack();
	}

	/**
	 * Puts the label in the left column and its value in the right, as one row of the grid.
	 */
	private void addInfo(JPanel panel, String label, String value) {
		panel.add(new JLabel(label));
		panel.add(new JLabel(value));
	}

	/**
	 * Shows the window; it is modal, so this returns when it is closed.
	 */
	public void showDialog() {
		// Placed each time it is shown, so it stays centred over the frame.
		setLocationRelativeTo(_frame);
		setVisible(true);
	}
}
