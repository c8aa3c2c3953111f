/*
 * Gives reflective access to a protobuf data message or builder. Field and oneof descriptors
 * select what to read, and the initialization methods report whether required fields are filled.
 */
package com.melsania.ui.model.widget;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface AdaptiveTabContainerWidget$DataOrBuilder extends MessageOrBuilder {
	boolean hasOneof(Descriptors.OneofDescriptor oneofDescriptor);

	boolean hasField(Descriptors.FieldDescriptor fieldDescriptor);

	String getInitializationErrorString();

	MessageLite getDefaultInstanceForType_2();

	Object getField(Descriptors.FieldDescriptor fieldDescriptor);

	/**
	 * Lists the paths of required fields still missing; an empty list matches isInitialized
	 * returning true, and getInitializationErrorString renders the same problems as one string.
	 */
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
