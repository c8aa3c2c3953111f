/*
 * Reflective read access to a protobuf message or builder. Descriptors from getDescriptorForType
 * select fields and oneofs, and the initialization methods report required fields left unfilled.
 */
package com.melsania.ui.model.widget;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface AdaptiveTrayWidget$TrayIndexListOrBuilder extends MessageOrBuilder {
	boolean hasOneof(Descriptors.OneofDescriptor oneofDescriptor);

	/**
	 * Presence check for a singular field; repeated fields are measured with getRepeatedFieldCount
	 * instead, where a count of zero means empty.
	 */
	boolean hasField(Descriptors.FieldDescriptor fieldDescriptor);

	String getInitializationErrorString();

	MessageLite getDefaultInstanceForType_2();

	Object getField(Descriptors.FieldDescriptor fieldDescriptor);

	List findInitializationErrors();

	Map getAllFields();

	Message getDefaultInstanceForType();

	Descriptors.Descriptor getDescriptorForType();

	UnknownFieldSet getUnknownFields();

	Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneofDescriptor);

	Object getRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index);

	boolean isInitialized();

	int getRepeatedFieldCount(Descriptors.FieldDescriptor fieldDescriptor);
}
