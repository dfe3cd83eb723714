package com.samsung.appliance.com.devinterface;

/**
 * com.samsung.appliance.com.devinterface <pre>
 * <b>설명:</b>
 *      각 디바이스 간의 통신을 위한 영역
 * </pre>
 */
public interface iDevComm {
	/** On/Off */
	enum eOnOff { On, Off }
	/** Move */
	enum eMove { Unknown, Left, Right, Center, Up, Spot }
	/** Play */
	enum ePlay { Play, Stop }
	/** SmartControl */
	enum eSmartControl { On, Off }

    /**
     * PowerOnOff getter
     * @return 파워 On/Off 상태
     */
	eOnOff getPower();
    /**
     * PowerOnOff setter
     * @param powerOnOff 파워 On/Off 상태
     */
	void setPower(eOnOff powerOnOff);

    /**
     * SmartControlOnOff getter
     * @return 스마트컨트롤 On/Off 상태
     */
	eOnOff getSmartControl();
    /**
     * SmartControlOnOff setter
     * @param smartControl 스마트컨트롤 On/Off 상태
     */
	void setSmartControl(eOnOff smartControl);

    /**
     * Move getter
     * @return Move 설정 상태
     */
	eMove getMove();
    /**
     * Move setter
     * @param move Move 설정 상태
     */
	void setMove(eMove move);
}
