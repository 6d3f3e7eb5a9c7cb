/*
 * Plain holder of one server message, filled through its setters and read by ActorAdapter when it
 * draws a row. image can be set but has no getter, so no row shows it.
 */
package ir.telvovio.besharatnia;

/**
 * One message of the server's list (playstore.json, array kabar).
 */
public class Actors {
	private String name;
	private String description;
	private String titel;
	private String vizhe;
	/**
	 * Shown unshaped in the tvDateOfBirth view, unlike the other texts.
	 */
	private String dob;
	private String image;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getTitel() {
		return titel;
	}

	public void setTitel(String titel) {
		this.titel = titel;
	}

	public String getVizhe() {
		return vizhe;
	}

	public void setVizhe(String vizhe) {
		this.vizhe = vizhe;
	}

	public String getDob() {
		return dob;
	}

	public void setDob(String dob) {
		this.dob = dob;
	}

	public void setImage(String image) {
		this.image = image;
	}
}
