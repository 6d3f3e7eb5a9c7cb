/*
 * Holds the data for one list row: an id, a name and a send text, plus tag, num, like and pos
 * integers. Each field has one getter and one setter.
 */
package ir.telvovio.besharatnia;

public class Contact {
	private int id;
	private String name;
	private String send;
	private int tag;
	private int num;
	private int like;
	private int pos;
	
	public int getId(){
		return id;
	}
	
	public int getnum(){
		
		return num;
	}
	
	/**
	 * Example: an id of 42 returns "42".
	 */
	public String getIdInString(){
		return Integer.toString(id);
	}
	public String getName(){
		return name;
	}
	public String getSend(){
		return send;
	}
	public int getTag(){
		return tag;
	}
	
	public int getlike (){
		return like;
	}
	public int getpos (){
		return pos;
	}
	
	public void setId(int id){
		 this.id=id;
		
	}
	
	public void setName(String name){
		this.name=name;
	}
	public void setSend(String send){
		this.send=send;
	}
	public void setTag(int tag){
		this.tag=tag;
	}
	public void setNum(int num){
		this.num=num;
		}
	
	public void setlike(int like){
		this.like=like;
		}
	public void setpos(int pos){
		this.pos=pos;
		}
}
