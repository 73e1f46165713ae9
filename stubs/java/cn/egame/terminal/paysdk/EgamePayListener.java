/* Stand-in for the egame billing SDK's listener: the three callbacks GameActivity implements. */
package cn.egame.terminal.paysdk;

public interface EgamePayListener {
	void paySuccess(String payCode);

	void payFailed(String payCode, int errorCode);

	void payCancel(String payCode);
}
