/*
 * Read-only question record: question content and date, answer and answer date, and username.
 */
package com.yd.ydbaihezhongzhi.beans;

public class OnLineServiceBean {
	private String answer;
	private String answerdate_D;
	private String content;
	private String createdate_D;
	private String username;

	public String getAnswer() {
		return answer;
	}

	public String getAnswerdate_D() {
		return answerdate_D;
	}

	public String getContent() {
		return content;
	}

	public String getCreatedate_D() {
		return createdate_D;
	}

	public String getUsername() {
		return username;
	}
}
